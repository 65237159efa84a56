/*
 * Covers the forgotten-password path across four screens and its two refusals. Each screen is
 * built from the intent the previous one recorded, fetched by next(), which waits because the next
 * screen starts only after a server reply. The SMS code is read back from the stub server with
 * lastCode and typed one digit per box. The happy path's finally block sets the password back to
 * the seed value.
 */
package com.bravevel.driver.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.module.account.code.CodeActivity;
import com.bravevel.driver.module.account.identity.IdentityActivity;
import com.bravevel.driver.module.account.newpwd.NewPwdActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.utils.security.EncryptionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot password: phone + ID card -> SMS code -> new password, which signs the driver in.
 */
public class ForgotPasswordTest extends ServerTestBase {

    private static final String ID_CARD = "440802199001011238";  // 种子里 TAXI_DRIVER 的身份证号

    private static Intent next(Activity activity) {
        // Peeking first leaves the intent in place while waiting; getNextStartedActivity then
        // removes it, so later checks see only newer starts.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void typeCode(Activity activity, String code) {
        // One digit goes into each box, so code needs at least four characters or substring
        // throws.
        int[] boxes = {R.id.et0, R.id.et1, R.id.et2, R.id.et3};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void identityThenCodeThenNewPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(TAXI_DRIVER);
        login.findViewById(R.id.tv_login_forget).performClick();
        Activity identity = Robolectric.buildActivity(IdentityActivity.class, next(login)).setup().get();
        assertEquals(TAXI_DRIVER, ((EditText) identity.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) identity.findViewById(R.id.et_id)).setText(ID_CARD);
        // Checks that the next button is enabled once the ID number is entered, before submitting.
        assertTrue(identity.findViewById(R.id.tv_next).isEnabled());
        identity.findViewById(R.id.tv_next).performClick();

        Intent toCode = next(identity);
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        TextView notice = code.findViewById(R.id.tv_notice);
        // lastCode is read only after this wait, so it returns the code of this request rather
        // than an older one.
        waitUntil(() -> notice.getText().toString().contains(TAXI_DRIVER));  // 验证码已发出
        typeCode(code, server.lastCode(TAXI_DRIVER));

        Intent toNewPwd = next(code);
        assertEquals(NewPwdActivity.class.getName(), toNewPwd.getComponent().getClassName());
        Activity newPwd = Robolectric.buildActivity(NewPwdActivity.class, toNewPwd).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc123");
        newPwd.findViewById(R.id.btn_submit).performClick();
        try {
            // 新密码登录成功后进入首页
            assertEquals(MainActivity.class.getName(), next(newPwd).getComponent().getClassName());
            assertTrue(Application.getAppComponent().getUserRepository().isLogin());
        } finally {
            Application.getAppComponent().getUserRepository()
                    .resetPw(EncryptionUtil.base64Encode("123456"), EncryptionUtil.base64Encode("abc123")).toBlocking().first();
        }
    }

    @Test
    public void wrongIdCardOrCodeIsRefused() {
        // Builds the identity screen directly with the phone extra, skipping the login screen.
        Intent intent = new Intent().putExtra("PHONE", TAXI_DRIVER);
        Activity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        ((EditText) identity.findViewById(R.id.et_id)).setText("440802199001011239");
        identity.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> "手机号与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(identity).getNextStartedActivity());

        // The same intent gets two more extras and starts the code screen directly.
        intent.putExtra("ISFIRSTLOGIN", false).putExtra("IDCARD", ID_CARD);
        Activity code = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
        waitUntil(() -> !code.findViewById(R.id.tv_resend).isEnabled());  // 已发出，倒计时
        String sent = server.lastCode(TAXI_DRIVER);
        // Always picks a code unlike the one sent: 1111 when the sent code is 0000, and 0000
        // otherwise.
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The first box being empty after the refusal shows the boxes are cleared on a wrong code.
        assertEquals("", ((EditText) code.findViewById(R.id.et0)).getText().toString());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
