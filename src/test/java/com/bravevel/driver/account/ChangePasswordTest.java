/*
 * Drives the two-screen password change against the stub server. A wrong current password gets an
 * error toast and no navigation. The right one opens the new-password screen, and saving there
 * finishes both screens and makes the new password work for login.
 */
package com.bravevel.driver.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.account.newpwd.InnerNewPwdActivity;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;
import com.bravevel.utils.security.EncryptionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change password while signed in (from the settings): current password -> new password.
 */
public class ChangePasswordTest extends ServerTestBase {

    /**
     * The current password goes into the field with id et_new_pwd on this screen before
     * submitting.
     */
    private static Activity checkOldPassword(String password) {
        Activity old = Robolectric.buildActivity(InnerOldPwdActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.et_new_pwd)).setText(password);
        old.findViewById(R.id.btn_submit).performClick();
        return old;
    }

    @Test
    public void oldPasswordCheckedThenNewOneSaved() {
        loginAs(TAXI_DRIVER);
        Activity wrong = checkOldPassword("654321");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null when nothing was started, which shows the wrong
        // password kept the user on this screen.
        assertNull(shadowOf(wrong).getNextStartedActivity());

        Activity old = checkOldPassword("123456");
        waitUntil(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent toNew = shadowOf(old).getNextStartedActivity();
        assertEquals(InnerNewPwdActivity.class.getName(), toNew.getComponent().getClassName());
        // Robolectric doesn't start the next activity itself, so the recorded intent is used to
        // build it by hand.
        Activity newPwd = Robolectric.buildActivity(InnerNewPwdActivity.class, toNew).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("654321");
        newPwd.findViewById(R.id.btn_submit).performClick();
        UserRepository users = Application.getAppComponent().getUserRepository();
        try {
            waitUntil(newPwd::isFinishing);
            assertEquals(newPwd.getString(R.string.pwd_modify_success), ShadowToast.getTextOfLatestToast());
            assertTrue(old.isFinishing());
            HashMap<String, String> info = new HashMap<>();
            info.put("mobile", EncryptionUtil.base64Encode(TAXI_DRIVER));
            info.put("password", EncryptionUtil.base64Encode("654321"));
            assertNotNull(users.reqLogin(info).toBlocking().first().token);
        } finally {
            // Runs even when an assertion fails, so the seed account's password 123456 holds again
            // for later tests.
            users.resetPw(EncryptionUtil.base64Encode("123456"), EncryptionUtil.base64Encode("654321")).toBlocking().first();
        }
    }
}
