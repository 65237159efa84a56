// Stand-in for KLog (not served): hands each message on to android.util.Log, led by the caller's place.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

/**
 * Unlike KLog, this stub has no i, w, json, xml or file methods.
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean showLog = true;
    private static String globalTag = DEFAULT_TAG;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void init(boolean isShowLog, String tag) {
        showLog = isShowLog;
        globalTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, null, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, join(objects));
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    private static String join(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            text.append("Param[").append(i).append("] = ").append(objects[i]).append('\n');
        }
        return text.toString();
    }

    private static void print(int priority, String tag, Object msg) {
        if (!showLog) {
            return;
        }
        // [0] getStackTrace, [1] print, [2] the KLog method, [3] its caller
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String place = "";
        if (stack.length > 3) {
            StackTraceElement caller = stack[3];
            place = "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
        }
        // Writes the whole text in one call, whereas KLog splits a long message over several log
        // lines.
        Log.println(priority, TextUtils.isEmpty(tag) ? globalTag : tag, place + msg);
    }
}
