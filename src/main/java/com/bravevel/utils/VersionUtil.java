/*
 * Reads the running app's version name and version code from PackageManager, returning fixed
 * defaults when they cannot be obtained.
 */
package com.bravevel.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    /**
     * 获取当前应用的版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // "1.0" is returned only if the app's own package lookup fails; a null context is not
        // checked and throws at getPackageName.
        String versionName = "1.0";
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // A null context yields 1 and a failed lookup yields -1, so callers can tell the two cases
        // apart.
        if (context == null) {
            return 1;
        }
        int versionCode = -1;
        try {
            String pkName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logThrowable(e);
        }
        return versionCode;
    }

}
