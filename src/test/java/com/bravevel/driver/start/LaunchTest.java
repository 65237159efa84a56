package com.bravevel.driver.start;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.launch.LaunchActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.utils.SP;
import com.bravevel.utils.VersionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LaunchActivity: rule consent, the first-run guide and the splash of a later start.
 */
public class LaunchTest extends ServerTestBase {

    private static LaunchActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private static SP sp() {
        return new SP(RuntimeEnvironment.getApplication());
    }

    @Test
    public void declinedRulesCloseTheAppAndAskAgain() {
        LaunchActivity first = launch();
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
        first.findViewById(R.id.launcher_next).performClick();  // 立即体验
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // 再次启动：同一版本不再问规则，显示启动图而不是引导页
        Dialog rule = ShadowDialog.getLatestDialog();
        LaunchActivity second = launch();
        assertTrue(rule == ShadowDialog.getLatestDialog() && !rule.isShowing());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_launch).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.launcher_start_guide).getVisibility());
    }

    @Test
    public void laterStartGoesToTheDriversMainScreenOnceTheSocketIsReady() {
        loginAs(TAXI_DRIVER);
        sp().put("IS_NOT_FIRST", true);
        sp().put("APP_VERSION_CODE", VersionUtil.getVersionCode(RuntimeEnvironment.getApplication()));
        sp().put("LAUNCH_RULE_AGREE", true);
        LaunchActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        try {
            ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        } finally {
            socket.destroy();
        }
    }

    @Test
    public void newVersionAsksForTheRulesAgain() {
        loginAs(CARPOOL_DRIVER);
        sp().put("IS_NOT_FIRST", true);
        sp().put("APP_VERSION_CODE", 1);
        sp().put("LAUNCH_RULE_AGREE", true);
        LaunchActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(CarpoolActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
