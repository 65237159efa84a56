/*
 * Reports the app's visibility and power situation from ActivityManager and PowerManager.
 * getAppState combines the screen check and the process-importance check into a code: 3 when the
 * screen is off, else 2 when the process is not in the foreground, else 1. getStateName maps those
 * codes to Chinese labels, and any other code gets the unknown label.
 */
package com.bravevel.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

public class BackgroundUtil {
    /**
     * Finds this app's entry among the running processes by matching the package name. The app
     * counts as foreground only at IMPORTANCE_FOREGROUND, and when no entry matches it is treated
     * as background.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }

        return true;
    }

    /**
     * Whether the system lets the app keep running in the background: true when the app is exempt
     * from battery optimization (always true before API 23, which has no such optimization).
     */
    public static boolean isBackgroundRunningAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older releases fall back to isScreenOn.
        return Build.VERSION.SDK_INT >= 20 ? pm.isInteractive() : pm.isScreenOn();
    }

    public static int getAppState(Context context) {
        // Screen-off is checked first, so an app that is in front while the screen is off still
        // reports 3.
        if (!isScreenOn(context)) return 3;
        if (isAppInBackground(context)) return 2;
        return 1;
    }

    public static String getStateName(int state) {
        switch (state) {
            case 1:
                return "前台";
            case 2:
                return "后台";
            case 3:
                return "息屏";
            default:
                return "未知";
        }
    }
}
