/*
 * Tests the taxi driver's invite screens against the WalletTestBase server. InviteActivity shows
 * counts from the server, and each of its five entries is checked for the screen it starts. The
 * invitee bill and the invite code pages are then built from those intents. The second test runs
 * the reward cash-out from binding an account to the pending record, removing the driver's invite
 * payment account at the start and restoring it in finally.
 */
package com.bravevel.driver.wallet;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.main.mine.invite.InviteActivity;
import com.bravevel.driver.module.main.mine.invite.cash.CashActivity;
import com.bravevel.driver.module.main.mine.invite.cashbill.CashBillActivity;
import com.bravevel.driver.module.main.mine.invite.invitecode.InviteCodeActivity;
import com.bravevel.driver.module.main.mine.invite.inviterbill.InviterBillActivity;
import com.bravevel.driver.module.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteTest extends WalletTestBase {

    /**
     * Reads a view of the first row; callers wait with shows first so it exists.
     */
    static String row(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Invite numbers from the server; each entry opens its page; invitees and the invite code with its QR. */
    @Test
    public void inviteShowsRewardsAndOpensPages() {
        loginAs(TAXI_DRIVER);
        // The config loads asynchronously, so the invite screen is built only after getConfig
        // returns a value.
        ParseUtils.getInstance().loadConfig(RuntimeEnvironment.getApplication());
        waitUntil(() -> ParseUtils.getInstance().getConfig() != null);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // contains is used because the count is shown with other text around it.
        waitUntil(() -> text(a, R.id.tv_invite_persion_count).contains("2人"));
        assertEquals("50元", text(a, R.id.tv_invite_money_count));

        // entries and screens are parallel: clicking entries[i] must start screens[i], and the
        // loop checks each pair in turn.
        int[] entries = {R.id.tv_invite_rule, R.id.tv_invite_cash, R.id.tv_invite_cash_bill, R.id.tv_invite_bill, R.id.iv_invite_btn};
        Class<?>[] screens = {WebActivity.class, CashActivity.class, CashBillActivity.class, InviterBillActivity.class, InviteCodeActivity.class};
        Intent[] started = new Intent[entries.length];
        for (int i = 0; i < entries.length; i++) {
            laterTap();
            click(a.findViewById(entries[i]));
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // one its own click started.
            started[i] = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        // Index 3 is the invitee bill's intent, which carries the invite code as an extra.
        assertEquals("ZJG001", started[3].getStringExtra("INVITE_CODE"));

        InviterBillActivity bill = Robolectric.buildActivity(InviterBillActivity.class, started[3]).setup().get();
        RecyclerView invitees = list(bill.findViewById(R.id.recycler_invite_bill));
        // The invitee list is expected to show two rows before the first is read.
        waitUntil(() -> shows(invitees, 2, R.id.tv_invite_name));
        assertEquals("赵师傅", row(invitees, R.id.tv_invite_name));

        InviteCodeActivity code = Robolectric.buildActivity(InviteCodeActivity.class, started[4]).setup().get();
        assertEquals("ZJG001", text(code, R.id.tv_invite_code));
        // The code page draws a QR image next to the code itself.
        assertNotNull(((ImageView) code.findViewById(R.id.iv_invite_qr)).getDrawable());
        click(code.findViewById(R.id.tv_copy_code));
        ClipboardManager clip = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code on the system clipboard as the first item of the primary
        // clip.
        assertEquals("ZJG001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Only Alipay can be bound; the account is kept as typed; more than the reward is refused, 10 yuan is paid out and listed. */
    @Test
    public void cashOutInviteReward() {
        loginAs(TAXI_DRIVER);
        JSONObject d = driver(TAXI_DRIVER);
        // With no invite payment account stored, the screen opens on the bind page.
        Object payment = d.remove("_invitePayment");
        try {
            CashActivity a = Robolectric.buildActivity(CashActivity.class).setup().get();
            View bind = a.findViewById(R.id.rl_cash_bind_lay);
            View now = a.findViewById(R.id.rl_cash_now_lay);
            // The reward text fills from the server; it is parsed as a double for the over-limit
            // attempt below.
            waitUntil(() -> !((TextView) bind.findViewById(R.id.tv_cash_drawreward)).getText().toString().isEmpty());
            assertEquals(View.VISIBLE, bind.getVisibility());
            double reward = Double.parseDouble(((TextView) bind.findViewById(R.id.tv_cash_drawreward)).getText().toString());
            ((EditText) bind.findViewById(R.id.et_cash_number)).setText("13912345678");
            ((EditText) bind.findViewById(R.id.et_cash_name)).setText("张建国");
            RecyclerView types = bind.findViewById(R.id.recyclerview_cash_type);
            // Child 1 is the second payout type; selecting it shows a not-yet-open message and
            // disables the button.
            click(types.getChildAt(1));
            assertEquals("微信提现将在近期开放", ((TextView) bind.findViewById(R.id.tv_cash_type_enable)).getText().toString());
            assertFalse(bind.findViewById(R.id.tv_cash_btn).isEnabled());
            click(types.getChildAt(0));
            // Choosing child 0 again enables the button, so only that type can be bound.
            assertTrue(bind.findViewById(R.id.tv_cash_btn).isEnabled());
            click(bind.findViewById(R.id.tv_cash_btn));
            // Waits until the amount page is visible and shows the account exactly as it was
            // typed.
            waitUntil(() -> now.getVisibility() == View.VISIBLE
                    && ((TextView) now.findViewById(R.id.tv_cash_payname)).getText().toString().equals("13912345678"));
            assertEquals("张建国", ((TextView) now.findViewById(R.id.tv_cash_name)).getText().toString());

            ((EditText) now.findViewById(R.id.et_cash_money)).setText(String.valueOf(reward + 1));
            laterTap();
            click(now.findViewById(R.id.tv_cash_btn));
            // The server refuses an amount above the reward, and the refusal appears as a toast.
            waitUntil(() -> "可提现奖励不足".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) now.findViewById(R.id.et_cash_money)).setText("10");
            laterTap();
            click(now.findViewById(R.id.tv_cash_btn));
            waitUntil(() -> a.findViewById(R.id.rl_cash_finish_lay).getVisibility() == View.VISIBLE);
            // The finish page shows the amount with a currency sign and two decimals.
            assertEquals("¥10.00", text(a, R.id.tv_cash_amount));

            CashBillActivity b = Robolectric.buildActivity(CashBillActivity.class).setup().get();
            RecyclerView records = list(b.findViewById(R.id.recycler_cash_bill));
            waitUntil(() -> shows(records, 1, R.id.tv_cash_price));
            // The newest payout record shows the amount, the account and the pending state.
            assertEquals("10.00元", row(records, R.id.tv_cash_price));
            assertEquals("账号：13912345678", row(records, R.id.tv_cash_name));
            assertEquals("待审核", row(records, R.id.tv_cash_state));
        } finally {
            d.put("_invitePayment", payment);
        }
    }
}
