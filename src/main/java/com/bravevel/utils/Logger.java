/*
 * Level-gated wrapper around android.util.Log. A single static threshold, shared by every caller,
 * decides which calls reach Log, and null or empty messages are dropped. setLogEnabled switches
 * between letting everything through and silencing all output, and setLevel sets any threshold.
 * The one-argument and Number overloads log under the fixed TAG.
 */
package com.bravevel.utils;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    public static final String TAG = "Logger";
    public static String logTag;

    private static final int LEVEL_ALL = 0;
    private static final int LEVEL_NONE = 7;
    /**
     * The threshold: a call logs when its own level is at or above this value, so 0 passes
     * everything and 7 passes nothing.
     */
    private static int currentLevel = LEVEL_ALL;

    /**
     * These values equal Log.VERBOSE through Log.ERROR, so setLevel can take those constants.
     */
    private static int LEVEL_VERBOSE = 2;
    private static int LEVEL_DEBUG = 3;
    private static int LEVEL_INFO = 4;
    private static int LEVEL_WARN = 5;
    private static int LEVEL_ERROR = 6;

    public static void setLogEnabled(boolean enabled) {
        if (enabled) {
            currentLevel = LEVEL_ALL;
        } else {
            currentLevel = LEVEL_NONE;
        }
    }

    /**
     * There is no range check: 3 keeps debug and above, and any value above 6 silences all output.
     */
    public static void setLevel(int newLevel) {
        currentLevel = newLevel;
    }

    public static void verbose(String tag, String msg) {
        if ((currentLevel <= LEVEL_VERBOSE) && (!TextUtils.isEmpty(msg)))
            Log.v(tag, msg);
    }

    public static void debug(String tag, String msg){
        if ((currentLevel <= LEVEL_DEBUG) && (!TextUtils.isEmpty(msg)))
            Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if ((currentLevel <= LEVEL_INFO) && (!TextUtils.isEmpty(msg)))
            Log.i(tag, msg);
    }

    public static void warn(String tag, String msg)
    {
        if ((currentLevel <= LEVEL_WARN) && (!TextUtils.isEmpty(msg)))
            Log.w(tag, msg);
    }

    public static void error(String tag, String msg)
    {
        if ((currentLevel <= LEVEL_ERROR) && (!TextUtils.isEmpty(msg)))
            Log.e(tag, msg);
    }

    /**
     * Only the message is logged, not the stack trace.
     */
    public static void logThrowable(String tag, Throwable ex)
    {
        // Log.e rejects a null message, so a throwable without one is logged as "null"
        if ((currentLevel <= LEVEL_ERROR) && (ex != null))
            Log.e(tag, String.valueOf(ex.getLocalizedMessage()));
    }

    public static void verbose(String message) {
        verbose(TAG, message);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void error(String message) {
        error(TAG, message);
    }

    /**
     * Concatenation turns a null number into the text null, so the message is never empty and is
     * logged whenever the level allows.
     */
    public static void verboseNumber(Number num) {
        verbose(TAG, "Number is :" + num);
    }

    public static void debugNumber(Number num) {
        debug(TAG, "Number is :" + num);
    }

    public static void infoNumber(Number num) {
        info(TAG, "Number is :" + num);
    }

    public static void warnNumber(Number num) {
        warn(TAG, "Number is :" + num);
    }

    public static void errorNumber(Number num) {
        error(TAG, "Number is :" + num);
    }


    public static void logThrowable(Throwable ex) {
        logThrowable(TAG, ex);
    }
}
