/*
 * Exercises SettingActivity for the two kinds of driver. open passes the driver type as
 * LOGIN_DRIVER_TYPE: 1 is used with the taxi login and 4 with the carpool login, and the type
 * decides which rows show. Row taps are checked by the class of the next started activity, and the
 * update check goes through VersionUpGradeDialog to an install intent. Logout goes through a
 * SweetAlert confirm. It is checked by the login screen starting, the repository's login flag, the
 * push alias and, for intercity drivers, the reminder setting stored locally.
 */
package com.bravevel.driver.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.driver.jpush.JpushUtil;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.mine.setting.SettingActivity;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity;
import com.bravevel.driver.module.main.mine.setting.treaty.TreatyActivity;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity;
import com.bravevel.driver.module.offline.OfflineActivity;
import com.bravevel.driver.module.report.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends SettingTestBase {

    static SettingActivity open(int driverType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("LOGIN_DRIVER_TYPE", driverType);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /** Each row opens its screen; a taxi driver sees volume and report rows, the current report mode and the version. */
    @Test
    public void entriesOpenTheirScreens() {
        loginAs(TAXI_DRIVER);
        // Type 1 with the taxi login shows the volume and report rows.
        SettingActivity a = open(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_volume).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_report).getVisibility());
        assertEquals(a.getString(R.string.report_all), ((TextView) a.findViewById(R.id.tv_report)).getText().toString());
        assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.tv_update_vers)).getText().toString());
        // rows and screens are parallel arrays, so each row's tap must start the screen at the
        // same index. nextActivity consumes that intent, so each check sees only its own.
        int[] rows = {R.id.tv_modify, R.id.layout_car, R.id.tv_volume, R.id.layout_report, R.id.tv_offline, R.id.tv_all_rule, R.id.tv_about};
        Class<?>[] screens = {InnerOldPwdActivity.class, SelectCarActivity.class, VolumeActivity.class,
                ReportActivity.class, OfflineActivity.class, TreatyActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextActivity(a));
        }
    }

    /** An intercity driver's settings hide the volume and report rows. */
    @Test
    public void carpoolDriverHidesVolumeAndReport() {
        loginAs(CARPOOL_DRIVER);
        // Type 4 with the carpool login hides both rows.
        SettingActivity a = open(4);
        assertEquals(View.GONE, a.findViewById(R.id.tv_volume).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_report).getVisibility());
    }

    /** The installed build is older than the server's latest: checking for updates offers it, 立即更新 downloads and installs it. */
    @Test
    public void checkUpgradeOffersNewVersion() {
        loginAs(TAXI_DRIVER);
        located();
        SettingActivity a = open(1);
        click(a.findViewById(R.id.layout_update));
        // Polls until the latest dialog is the upgrade dialog, which appears only after the
        // server's version reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpGradeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The title names the server's version 1.0.1.
        assertEquals("1.0.1 版本更新内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_version_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.update_ok));
        Intent[] install = new Intent[1];
        // The install intent is started from the application, not the activity, so it is polled
        // there. The one-element array lets the lambda keep the intent it matched.
        waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The dialog is closed once the install intent has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logging out asks first, then ends the session on the server and locally, deletes the push alias and opens the login screen. */
    @Test
    public void logoutGoesToLogin() {
        loginAs(TAXI_DRIVER);
        UserRepository user = user();
        // JPushInterface's static alias field is read back below by reflection, so an alias is set
        // here for the logout to delete.
        JpushUtil.setAlias(RuntimeEnvironment.getApplication(), user.getUserUuid());  // as the main screen sets it
        SettingActivity a = open(1);
        click(a.findViewById(R.id.tv_exit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logout goes ahead only after the confirm button is pressed.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> LoginActivity.class.getName().equals(nextActivity(a)));
        assertFalse(user.isLogin());
        assertNull(ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        // The settings screen finishes itself after logging out.
        assertTrue(a.isFinishing());
    }

    /** An intercity driver with an open listening status first sends the reminder setting, then logs out. */
    @Test
    public void carpoolLogoutSendsRemindSettingFirst() {
        loginAs(CARPOOL_DRIVER);
        UserRepository user = user();
        String uuid = user.getUserUuid();
        // Status 1 is the open listening status that makes logout send the reminder setting first.
        user.setStatus(1);
        SettingActivity a = open(4);
        click(a.findViewById(R.id.tv_exit));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> LoginActivity.class.getName().equals(nextActivity(a)));
        assertFalse(user.isLogin());
        // the reminder setting the server accepted (type 1 when none was chosen) is kept for the driver
        assertEquals(1, (int) Application.getAppComponent().getDutyRepository().getListenerSetting(uuid).remindType);
    }
}
