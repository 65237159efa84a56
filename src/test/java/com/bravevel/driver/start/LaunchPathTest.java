/*
 * Follows a new driver's first start from end to end. The package's launcher intent opens
 * LaunchActivity, which starts both socket services. Agreeing to the rule dialog leaves the guide
 * pager in view, and the image on its last page opens login. login() then signs in a taxi driver,
 * which leads to MainActivity, or a carpool driver, which leads to CarpoolActivity. Each screen is
 * checked for the services it starts and for the JPush alias. assertServicesStarted empties the
 * application's started-service queue, so each call sees only the starts since the previous one.
 */
package com.bravevel.driver.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.launch.LaunchActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a new driver makes it: launcher intent -> rule dialog -> guide pages -> login -> main screen
 * (taxi driver) or carpool screen (carpool driver, type "4"), with both socket services started and the push alias set.
 */
public class LaunchPathTest extends ServerTestBase {

    @Test
    public void launcherToGuideToLoginToMainScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front so no permission prompt comes before the rule
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertServicesStarted(app, PointSocketService.class, SocketService.class);

        // 首次启动：规则弹框，同意后留在引导页
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        rule.findViewById(R.id.dialog_confirm_button).performClick();
        assertFalse(rule.isShowing());
        assertTrue(launcher.findViewById(R.id.launcher_start_guide).isShown());
        ViewPager pager = launcher.findViewById(R.id.launcher_viewpager);
        // Jumps to the last guide page; idling lets the pager lay that page out before its
        // children are searched.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The page views have no id here, so the child with a click listener is taken to be the
        // last page's image.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();  // 最后一页的图片
            }
        }
        assertTrue(launcher.isFinishing());
        Intent toLogin = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The same login intent is reused for both drivers.
        Intent toMain = login(toLogin, TAXI_DRIVER);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Empties the queue so the next check counts only services started by the main screen.
        assertServicesStarted(app);  // 只看下一个界面启动的
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        assertServicesStarted(app, PointSocketService.class, SocketService.class);
        // The alias is read from a static field on JPushInterface and must equal the driver's
        // uuid.
        assertEquals("drv-1001", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));  // 推送别名是司机 uuid
        // The main screen is destroyed before the carpool login so it does not stay registered on
        // EventBus.
        main.destroy();  // 首页不留在 EventBus 上给后面的测试

        Intent toCarpool = login(toLogin, CARPOOL_DRIVER);
        assertEquals(CarpoolActivity.class.getName(), toCarpool.getComponent().getClassName());
        assertServicesStarted(app);
        ActivityController<CarpoolActivity> carpool = Robolectric.buildActivity(CarpoolActivity.class, toCarpool).setup();
        // The carpool screen starts only the point service; the push service was started earlier
        // by the launch screen.
        assertServicesStarted(app, PointSocketService.class);  // 推送长连接由启动页启动
        assertEquals("drv-2001", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        carpool.destroy();
    }

    /** Signs in on the login screen (the carpool driver through the carpool channel); returns the screen it opens. */
    private static Intent login(Intent toLogin, String mobile) {
        // Picks the carpool channel for the carpool driver, then fills in phone and password; the
        // button must be enabled once both are set.
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        if (CARPOOL_DRIVER.equals(mobile)) {
            ((RadioButton) login.findViewById(R.id.rb_fragment_login_carpool)).setChecked(true);  // 拼车通道
        }
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        View button = login.findViewById(R.id.btn_login);
        assertTrue(button.isEnabled());
        // The loop body is empty because each getNextStartedActivity call removes one queued
        // start; activities opened by earlier screens are discarded.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // 之前的界面打开过的不算
        }
        button.performClick();
        // peekNextStartedActivity waits without removing the intent, so the getNextStartedActivity
        // call below still returns it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Collects the class name of every queued service start and empties the queue; calling it with
     * no classes only clears the queue. A failure message lists what did start.
     */
    private static void assertServicesStarted(Application app, Class<?>... services) {
        Set<String> started = new HashSet<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.add(i.getComponent().getClassName());
        }
        for (Class<?> service : services) {
            assertTrue(started.toString(), started.contains(service.getName()));
        }
    }
}
