/*
 * Drives the taxi driver's bank-card screens in Robolectric against the test server: the identity
 * check, a full card binding through image captcha and SMS code, and the bank picker. Each test
 * logs in as TAXI_DRIVER first. bindSteps is static so the carpool wallet test can run the same
 * sequence with its own layout ids. A test that binds a card takes "_bankCard" out of the server's
 * driver record and puts the old value back in finally, so later tests see the record as it was.
 */
package com.bravevel.driver.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.dialog.RandomImgDialog;
import com.bravevel.driver.module.account.idcard.IdCardActivity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.bankcard.BankCardActivity;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankCardTest extends WalletTestBase {

    /** The identity step shows the server's name and ID number; Next needs both, checks them on the server and goes on to the card. */
    @Test
    public void identityStepFillsDriverAndGoesToCard() {
        loginAs(TAXI_DRIVER);
        IdCardActivity a = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        // The ID field fills in only when the server's reply arrives, so waiting for its 18
        // characters is how the test knows loading has finished.
        waitUntil(() -> text(a, R.id.et_login_verify).length() == 18);
        assertEquals("张建国", text(a, R.id.et_login_phone));
        assertTrue(a.findViewById(R.id.tv_btn_next).isEnabled());
        ((EditText) a.findViewById(R.id.et_login_verify)).setText("44080219900101");
        // A 14-character number disables Next, so the button is enabled only while the number is
        // full length.
        assertFalse(a.findViewById(R.id.tv_btn_next).isEnabled());
        ((EditText) a.findViewById(R.id.et_login_verify)).setText("440106199203035673");
        click(a.findViewById(R.id.tv_btn_next));
        // A well-formed number that differs from the record is refused by the server: a toast
        // appears and no screen is started.
        waitUntil(() -> "姓名或身份证号与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(a));
        ((EditText) a.findViewById(R.id.et_login_verify)).setText("440802199001011238");
        click(a.findViewById(R.id.tv_btn_next));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(BankCardActivity.class.getName(), next(a));
    }

    /** Card number, bank lookup, confirm, image captcha (a wrong one first), SMS code, agreement -> bound on the server. */
    @Test
    public void bindCardThroughCaptchaAndSms() {
        loginAs(TAXI_DRIVER);
        JSONObject d = driver(TAXI_DRIVER);
        // Removing the card makes the driver look cardless, so the screen starts from its home
        // page; finally restores it even when an assertion fails.
        Object card = d.remove("_bankCard");
        try {
            BankCardActivity a = Robolectric.buildActivity(BankCardActivity.class).setup().get();
            bindSteps(a, R.id.ll_bankcard_home_lay, R.id.ll_bankcard_vertycode_lay, R.id.ll_bankcard_comple_lay, TAXI_DRIVER);
            // The number typed in bindSteps must have reached the server's record, not just the
            // screen.
            assertEquals("6222020000005678", d.getJSONObject("_bankCard").getString("bankNumber"));

            click(a.findViewById(R.id.tv_btn_ok));
            assertEquals(MyWalletActivity.class.getName(), next(a));
            assertTrue(a.isFinishing());
        } finally {
            d.put("_bankCard", card);
        }
    }

    /** The bank picker lists the server's banks and hands the one tapped back to its caller. */
    @Test
    public void selectBankReturnsTappedBank() {
        loginAs(TAXI_DRIVER);
        SelectBankActivity a = Robolectric.buildActivity(SelectBankActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Five children means the server's banks have been bound; child 1 is the second bank,
        // whose name and id come back in the result intent.
        waitUntil(() -> list.getChildCount() == 5);
        click(list.getChildAt(1));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("中国建设银行", shadowOf(a).getResultIntent().getStringExtra(SelectBankActivity.EXTRA_BANK_NAME));
        assertEquals("CCB", shadowOf(a).getResultIntent().getStringExtra(SelectBankActivity.EXTRA_BANK_ID));
    }

    /** The steps of binding a card as the driver takes them, on the bank card screen's three pages (taxi or carpool). */
    static void bindSteps(Activity a, int homeId, int verifyId, int doneId, String mobile) {
        View home = a.findViewById(homeId);
        View verify = a.findViewById(verifyId);
        ((EditText) a.findViewById(R.id.et_bank_card)).setText("6222020000005678");
        ((EditText) a.findViewById(R.id.et_bank_num)).setText("103100000019");
        // The bank name is filled in from a lookup on the entered numbers, so Next is pressed only
        // after it appears.
        waitUntil(() -> text(a, R.id.tv_open_bank).equals("中国农业银行"));
        click(home.findViewById(R.id.tv_home_next));
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit);
        waitUntil(confirm::isEnabled);
        click(confirm);
        assertEquals("手机验证", ((HeadView) a.findViewById(R.id.head_view)).getTitleView().getText().toString());
        assertEquals(mobile, text(a, R.id.et_login_phone));

        // Snapshot of the image codes issued so far, so newImgUuid can find the one issued after
        // it.
        Set<String> seen = imgCodes().keySet();
        click(verify.findViewById(R.id.tv_verify_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RandomImgDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        String first = newImgUuid(seen);
        ImageView image = captcha.findViewById(R.id.iv_random_img);
        Object shown = image.getDrawable();
        // Types whichever of "0000" and "1111" differs from the real code, so this attempt always
        // fails; a real "0000" gives "1111".
        typeCaptcha(captcha, imgCodes().get(first).equals("0000") ? "1111" : "0000");
        // A wrong code makes the dialog load a new image, seen as a new drawable object. The right
        // code is then looked up again, because a new uuid was issued.
        waitUntil(() -> image.getDrawable() != shown);
        assertTrue(captcha.isShowing());
        typeCaptcha(captcha, imgCodes().get(newImgUuid(seen)));
        waitUntil(() -> !captcha.isShowing());
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());

        String sms = server.lastCode(mobile);
        ((EditText) verify.findViewById(R.id.et_login_verify)).setText(sms.equals("0000") ? "1111" : "0000");
        click(verify.findViewById(R.id.tv_home_next));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the verification page stays on screen.
        assertEquals(View.VISIBLE, verify.getVisibility());
        ((EditText) verify.findViewById(R.id.et_login_verify)).setText(sms);
        assertTrue(verify.findViewById(R.id.tv_home_next).isEnabled());
        click(verify.findViewById(R.id.tv_home_next));
        waitUntil(() -> a.findViewById(doneId).getVisibility() == View.VISIBLE);
    }

    /**
     * Puts one character of code into each of the four boxes; code must have at least four
     * characters, or substring throws.
     */
    private static void typeCaptcha(Dialog captcha, String code) {
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) captcha.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }
}
