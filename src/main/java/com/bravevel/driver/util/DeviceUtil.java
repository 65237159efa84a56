/*
 * Collects device brand, model, Android release and app version name from Build and
 * PackageManager, and can bundle them into a RequestParams.Builder for requests.
 */
package com.bravevel.driver.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bravevel.network.RequestParams;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 带设备信息（品牌、型号、系统版本、应用版本）的请求参数
     */
    public static RequestParams.Builder getDeviceParams(Context context) {
        // The builder is returned rather than built, so callers can add their own parameters
        // before finishing it.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("deviceBrand", getDeviceBrand());
        builder.putParam("deviceModel", getDeviceModel());
        builder.putParam("systemVersion", getSystemVersion());
        builder.putParam("appVersion", getAppVersion(context));
        return builder;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用版本名，读取失败时为空串
     */
    public static String getAppVersion(Context context) {
        // If the package lookup fails, the version is "", not null, so the request parameter is
        // still present.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
