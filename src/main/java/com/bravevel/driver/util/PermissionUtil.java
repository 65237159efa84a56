/*
 * Wraps Android runtime permission requests behind a listener. create binds a PermissionTool to a
 * PermissionListener, and requestPermissions asks the system only for permissions not yet granted.
 * The hosting activity must forward its onRequestPermissionsResult and onActivityResult callbacks
 * to that same tool instance. On a partial denial, a dialog offers either to cancel, which reports
 * the denied names, or to open the app's system settings page. On return from settings,
 * onActivityResult rechecks the stored permissions and reports the outcome, so the permissions
 * field carries state from the request through to that recheck.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  权限申请工具类
 */

public class PermissionUtil {
    /**
     * Request code sent with ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 0x402;
    /**
     * Request code for launching the settings page; onActivityResult acts only when it receives
     * this code.
     */
    private static final int REQUEST_CODE_SETTINGS = 0x403;
    private static final String PACKAGE_SCHEME = "package:";

    public static PermissionTool create(PermissionListener listener) {
        return new PermissionTool(listener);
    }

    /**
     * True when checkSelfPermission reports PERMISSION_DENIED; used both to filter before a
     * request and to recheck after returning from settings.
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static class PermissionTool {
        private PermissionListener listener;
        /**
         * Holds only the permissions found denied by the last requestPermissions call; the
         * empty-results branch and onActivityResult both read it, so a request that denied
         * something must come first.
         */
        private String[] permissions;

        private PermissionTool(PermissionListener listener) {
            this.listener = listener;
        }

        public void requestPermissions(Activity activity, String... permissions) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (isPermissionDenied(activity, permission)) {
                    denied.add(permission);
                }
            }

            // If nothing is denied, no system dialog appears and onAllGranted fires before this
            // method returns; e.g. asking for camera and location with only location missing sends
            // a one-element request.
            if (denied.size() > 0) {
                this.permissions = new String[denied.size()];
                this.permissions = denied.toArray(this.permissions);
                ActivityCompat.requestPermissions(activity, this.permissions, REQUEST_CODE_PERMISSIONS);
            } else {
                listener.onAllGranted();
            }

        }

        /**
         * grantResults is index-aligned with permissions, so each non-granted entry maps to the
         * name at the same index. A partial denial shows the dialog instead, and onDenied is
         * reached from here only through dismissAndNotifyDenied, or directly when the request
         * returns no results.
         */
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE_PERMISSIONS) {
                // An empty result array is reported as every stored permission being denied.
                if (grantResults.length == 0) {
                    listener.onDenied(this.permissions);
                    return;
                }
                boolean isAllGranted = true;
                List<String> deniedList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permissions[i]);
                        isAllGranted = false;
                    }
                }

                if (isAllGranted) {
                    listener.onAllGranted();
                } else {
                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("权限获取失败")
                            .setContentText("没有权限可能导致部分功能无法使用，是否前往设置？")
                            .setCancelText("取消")
                            .setCancelClickListener((dialog) -> {
                                // Cancel reports only the names denied in this result, which the
                                // lambda captures through deniedList.
                                dismissAndNotifyDenied(deniedList, dialog);
                            })
                            .setConfirmText("设置")
                            .setConfirmClickListener((dialog) -> {
                                // Confirm reports nothing here; the outcome arrives later through
                                // onActivityResult once the user leaves the settings page.
                                dismissAndOpenSettings(activity, dialog);
                            })
                            .show();
                }
            }
        }

        private void dismissAndNotifyDenied(List<String> deniedList, SweetAlertDialog dialog) {
            dialog.dismissWithAnimation();
            listener.onDenied(deniedList.toArray(new String[deniedList.size()]));
        }

        private void dismissAndOpenSettings(Activity activity, SweetAlertDialog dialog) {
            dialog.dismissWithAnimation();
            openAppSettings(activity);
        }

        private void openAppSettings(Activity activity) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI plus this app's package name targets its own application details
            // page.
            Uri uri = Uri.parse(PACKAGE_SCHEME + activity.getPackageName());
            intent.setData(uri);
            // Launched for a result so that returning from settings delivers REQUEST_CODE_SETTINGS
            // to onActivityResult.
            activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        }

        /**
         * resultCode is not consulted, because the settings page only lets the user change
         * permissions; the real state is read again with checkSelfPermission.
         */
        public void onActivityResult(Activity activity, int requestCode, int resultCode) {
            if (requestCode != REQUEST_CODE_SETTINGS) {
                return;
            }
            List<String> deniedList = new ArrayList<>();
            if (requestCode == REQUEST_CODE_SETTINGS) {
                // Rechecks the permissions stored by the last request, not the names denied in the
                // dialog result.
                for (int i = 0; i < permissions.length; i++) {
                    if (isPermissionDenied(activity, permissions[i])) {
                        deniedList.add(permissions[i]);
                    }
                }
            }

            if (deniedList.size() > 0) {
                listener.onDenied(deniedList.toArray(new String[deniedList.size()]));
            } else {
                listener.onAllGranted();
            }
        }
    }


    /**
     * Receives exactly one callback per completed flow: onAllGranted, or onDenied with the names
     * still missing.
     */
    public interface PermissionListener {
        void onAllGranted();

        /**
         * 作为参数的权限已被禁止
         */
        void onDenied(String... permissions);
    }

}
