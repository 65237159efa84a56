package com.bravevel.driver.account;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.login.LoginFragment;
import com.bravevel.driver.module.login.LoginPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login checks and the server's refusals. (A good login to the main screens: start.LaunchPathTest.)
 */
public class LoginTest extends ServerTestBase {

    @Test
    public void loginChecksAnswerWithAMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment view = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AppComponent app = Application.getAppComponent();
        LoginPresenter presenter = new LoginPresenter(view, app.getUserRepository(), app.getDispatchRepository(), app.getDutyRepository());
        String[][] cases = {{"", "123456", "true", "login_empty_phone"}, {"1380000", "123456", "true", "login_error_phone"},
                {TAXI_DRIVER, "", "true", "login_empty_pwd"}, {TAXI_DRIVER, "123456", "false", "login_not_agree"}};
        for (String[] c : cases) {
            presenter.loginDriver(c[0], c[1], Boolean.parseBoolean(c[2]), 1);
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(c[3], "string", "com.bravevel.driver");
            assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndBlockedAccountAreRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_login_phone);
        EditText pwd = activity.findViewById(R.id.et_login_pwd);
        phone.setText(TAXI_DRIVER);
        pwd.setText("654321");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.setText("13800000003");  // 种子里被冻结的司机
        pwd.setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit) != null);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        assertEquals("账号已被冻结，请联系客服", ((TextView) blocked.findViewById(R.id.dialog_content)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
