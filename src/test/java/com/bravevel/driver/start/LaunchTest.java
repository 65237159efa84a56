/*
 * Unit checks on LaunchActivity, each started from the package's launcher intent. launch grants
 * the four permissions first; launchAsked leaves them ungranted so the activity has to request
 * them. Values stored through SP under IS_NOT_FIRST, APP_VERSION_CODE and LAUNCH_RULE_AGREE set up
 * a later start. startedServices empties the application's queue of started services.
 */
package com.bravevel.driver.start;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.launch.LaunchActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.utils.SP;
import com.bravevel.utils.VersionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LaunchActivity: permissions, rule consent, the first-run guide and the splash of a later start.
 */
public class LaunchTest extends ServerTestBase {

    /**
     * LaunchActivity requests all four permissions together, and
     * deniedPermissionsStillStartTheServices checks the request's length against this array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static LaunchActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return launchAsked();
    }

    private static LaunchActivity launchAsked() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private static SP sp() {
        return new SP(RuntimeEnvironment.getApplication());
    }

    private static Set<String> startedServices() {
        Set<String> started = new HashSet<>();
        // Each getNextStartedService call removes one intent, so later calls see only starts made
        // after the previous drain.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void deniedPermissionsStillStartTheServices() {
        LaunchActivity launcher = launchAsked();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(PERMISSIONS.length, asked.requestedPermissions.length);
        // While the permission request is unanswered, the push service has not been started.
        assertFalse(startedServices().contains(SocketService.class.getName()));
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is denied; a prompt titled 权限获取失败 follows, and cancelling it still
        // starts both services.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限获取失败", prompt.getTitleText());
        prompt.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        Set<String> started = startedServices();
        assertTrue(started.contains(PointSocketService.class.getName()) && started.contains(SocketService.class.getName()));
    }

    @Test
    public void declinedRulesCloseTheAppAndAskAgain() {
        LaunchActivity first = launch();
        // Declining the rules finishes the activity without opening another screen and leaves
        // LAUNCH_RULE_AGREE false, so the next launch shows the dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(sp().getBoolean("LAUNCH_RULE_AGREE", false));

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void skippedGuideIsNotShownAgain() {
        LaunchActivity first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // launcher_next skips the rest of the guide and opens login directly.
        first.findViewById(R.id.launcher_next).performClick();  // 立即体验
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // 再次启动：同一版本不再问规则，显示启动图而不是引导页
        Dialog rule = ShadowDialog.getLatestDialog();
        // The first launch's rule dialog is kept so that, after the second launch, the latest
        // dialog can be checked as that same dialog, now hidden, which shows no new one was
        // raised.
        LaunchActivity second = launch();
        assertTrue(rule == ShadowDialog.getLatestDialog() && !rule.isShowing());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_launch).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.launcher_start_guide).getVisibility());
    }

    @Test
    public void laterStartGoesToTheDriversMainScreenOnceTheSocketIsReady() {
        loginAs(TAXI_DRIVER);
        // A later start with the current version code and stored agreement shows no dialog and
        // takes the splash path.
        sp().put("IS_NOT_FIRST", true);
        sp().put("APP_VERSION_CODE", VersionUtil.getVersionCode(RuntimeEnvironment.getApplication()));
        sp().put("LAUNCH_RULE_AGREE", true);
        LaunchActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The launcher waits for the push socket. The service is created here, and the 1 s of
        // virtual time is the delay after connecting before the taxi driver's main screen opens.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // 连上后等 1 秒再跳转
            assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        } finally {
            socket.destroy();
        }
    }

    @Test
    public void newVersionAsksForTheRulesAgain() {
        loginAs(CARPOOL_DRIVER);
        sp().put("IS_NOT_FIRST", true);
        // A stored version code of 1 differs from the app's own, so the rules are asked again
        // despite the saved agreement; confirming sends the carpool driver to CarpoolActivity.
        sp().put("APP_VERSION_CODE", 1);
        sp().put("LAUNCH_RULE_AGREE", true);
        LaunchActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(CarpoolActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
