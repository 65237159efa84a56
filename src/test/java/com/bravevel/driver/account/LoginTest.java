/*
 * Checks the login screen's refusals. The first test calls a separately built LoginPresenter with
 * the screen's fragment as its view, so each input check's toast can be read right away. The
 * second test types into the real screen and waits for the server's wrong-password toast and the
 * blocked-account dialog.
 */
package com.bravevel.driver.account;

import android.app.Dialog;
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
        // A new presenter over the app's own repositories, bound to the fragment at index 0, so
        // its toasts show through the real view.
        LoginPresenter presenter = new LoginPresenter(view, app.getUserRepository(), app.getDispatchRepository(), app.getDutyRepository());
        // Each row holds a phone, a password, whether the terms are accepted, and the name of the
        // expected string resource; for example, the seven-digit phone expects login_error_phone.
        String[][] cases = {{"", "123456", "true", "login_empty_phone"}, {"1380000", "123456", "true", "login_error_phone"},
                {TAXI_DRIVER, "", "true", "login_empty_pwd"}, {TAXI_DRIVER, "123456", "false", "login_not_agree"}};
        for (String[] c : cases) {
            presenter.loginDriver(c[0], c[1], Boolean.parseBoolean(c[2]), 1);
            // Looks up the string by name in the app package, because the cases name resources as
            // text.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(c[3], "string", "com.bravevel.driver");
            // Asserted right after the call with no wait, so each of these checks answers
            // synchronously.
            assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void wrongPasswordAndBlockedAccountAreRefused() {
        LoginActivity wrong = login(TAXI_DRIVER, "654321");
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());

        LoginActivity blocked = login("13800000003", "123456");  // 种子里被冻结的司机
        // Waits for a dialog that has the submit button, so an earlier unrelated dialog can't end
        // the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号已被冻结，请联系客服", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertFalse(blocked.isFinishing());
        assertNull(shadowOf(blocked).getNextStartedActivity());
    }
}
