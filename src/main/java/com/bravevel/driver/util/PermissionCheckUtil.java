/*
 * Detects when the fine-location app op is set to ignored for this app and offers a dialog that
 * sends the user to the app's system settings page. isLocationPermissionDisabled performs the
 * check. showLocationDisabledDialog shows the warning, and its confirm button dismisses the dialog
 * and opens settings with startActivityForResult under REQUEST_CODE_SETTINGS. The context must
 * therefore be an Activity that can receive that result.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class PermissionCheckUtil {
    /**
     * This is the request code the calling Activity can match in onActivityResult after the user
     * returns from settings.
     */
    public static final int REQUEST_CODE_SETTINGS = 1000;

    /**
     * 返回true表示定位权限已被禁用(MODE_IGNORED)
     */
    public static boolean isLocationPermissionDisabled(Context context) {
        // AppOpsManager exists from API 19, so older systems always report the permission as not
        // disabled.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Outside a binder call, getCallingUid gives this process's own uid. Only MODE_IGNORED
            // counts as disabled, so MODE_ERRORED or MODE_DEFAULT return false.
            int op = manager.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), context.getPackageName());
            return op == AppOpsManager.MODE_IGNORED;
        }
        return false;
    }

    public static void showLocationDisabledDialog(Context context) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, 3)
                .setTitleText("定位权限已被禁用，将导致您无法正常接单，请开启！");
        dialog.setCancelText("暂不开启")
                .setConfirmText("立即开启")
                .setCancelClickListener(PermissionCheckUtil::dismissDialog)
                .setConfirmClickListener(dialog1 -> onOpenSettingsClick(context, dialog1))
                .show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    static void onOpenSettingsClick(Context context, SweetAlertDialog dialog1) {
        dialog1.dismiss();
        openAppSettings(context);
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page rather than the general settings
        // list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }
}
