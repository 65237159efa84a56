/*
 * Exercises the older wallet flow against the test server. One test checks the balance, the notice
 * and the screens the rows open. The other refuses withdrawal without a card or below the minimum,
 * withdraws 10, and follows the money into the records, the details and the bills. Both change the
 * driver's live server record, bind a card through bindCard, and restore the original card value
 * in a finally block.
 */
package com.bravevel.driver.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity;
import com.bravevel.driver.module.main.mine.wallet.oldwallet.OldWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OldWalletTest extends WalletTestBase {

    /**
     * Binds through the app's repository and blocks until its first answer, so the card is in
     * place before any screen built afterwards asks for it.
     */
    static void bindCard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankName", "中国建设银行");
        map.put("bankNumber", "6217000000004321");
        Application.getAppComponent().getUserRepository().addDriverBankCardPool(map).toBlocking().first();
    }

    /** The balance and the withdrawal notice from the server; the rows open withdrawal, bills, records and the rules. */
    @Test
    public void oldWalletRowsOpenScreens() {
        loginAs(TAXI_DRIVER);
        JSONObject d = driver(TAXI_DRIVER);
        // Kept, not removed: this test needs a bound card, and restoring the value afterwards
        // keeps the card bound below from leaking into other tests.
        Object card = d.get("_bankCard");
        bindCard();
        try {
            OldWalletActivity a = Robolectric.buildActivity(OldWalletActivity.class).setup().get();
            String balance = String.format("%.2f", d.getDoubleValue("_balance"));
            // Each condition depends on a server answer; waiting for all three keeps the
            // assertions below from reading a screen that has only part of its data.
            waitUntil(() -> text(a, R.id.tv_balance).contains(balance) && a.findViewById(R.id.btn_withdrawal).isEnabled()
                    && !text(a, R.id.tv_notice).isEmpty());
            assertEquals("每次提现不少于10元，1-3个工作日到账", text(a, R.id.tv_notice));

            // Parallel arrays: the row at index i must open the screen at index i, so a new row
            // needs its screen at the same index.
            int[] rows = {R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record, R.id.rl_specification};
            Class<?>[] screens = {WithdrawalActivity.class, BillActivity.class, WithdrawaleRecordActivity.class, RulesActivity.class};
            for (int i = 0; i < rows.length; i++) {
                click(a.findViewById(rows[i]));
                // next() consumes the started intent, so each pass sees only its own click's
                // start; there is no wait, so each start is expected within click().
                assertEquals(screens[i].getName(), next(a));
            }
            RulesActivity rules = Robolectric.buildActivity(RulesActivity.class).setup().get();
            RecyclerView list = rules.findViewById(R.id.recycler_view);
            waitUntil(() -> list.getChildCount() == 3);
            assertEquals("提现时间", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        } finally {
            d.put("_bankCard", card);
        }
    }

    /** No card, no withdrawal; an empty or too small amount is refused; 10 yuan leaves the balance 10 lower and shows up, pending, in the records and details. */
    @Test
    public void withdrawToCardAndSeeRecord() {
        loginAs(TAXI_DRIVER);
        JSONObject d = driver(TAXI_DRIVER);
        // Removing the card is what makes the first screen refuse withdrawal.
        Object card = d.remove("_bankCard");
        try {
            WithdrawalActivity none = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
            // Waiting for the notice means the disabled button is read after the screen has its
            // server data.
            waitUntil(() -> !text(none, R.id.tv_notice).isEmpty());
            assertFalse(none.findViewById(R.id.btn_withdrawal).isEnabled());

            bindCard();
            WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
            waitUntil(() -> w.findViewById(R.id.btn_withdrawal).isEnabled());
            click(w.findViewById(R.id.btn_withdrawal));
            // Read without waiting, so the empty amount is expected to be refused within click().
            assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
            ((EditText) w.findViewById(R.id.et_cash)).setText("5");
            click(w.findViewById(R.id.btn_withdrawal));
            // The too-small amount's toast is waited for, since it may come later than the click.
            waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("单次提现不能少于10"));

            double before = d.getDoubleValue("_balance");
            ((EditText) w.findViewById(R.id.et_cash)).setText("10");
            // Without this wait the submitting tap could fall inside the 500 ms guard after the
            // previous tap and be dropped.
            laterTap();
            click(w.findViewById(R.id.btn_withdrawal));
            waitUntil(w::isFinishing);
            assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
            // d is the server's live record, so the server's deduction shows here: 100.00 before
            // must read 90.00 after, within 0.001.
            assertEquals(before - 10, d.getDoubleValue("_balance"), 0.001);

            WithdrawaleRecordActivity r = Robolectric.buildActivity(WithdrawaleRecordActivity.class).setup().get();
            // The records list sits inside a refresh view; shows() skips the footer row, which
            // lacks the cash view.
            RecyclerView list = list(r.findViewById(R.id.refresh_view));
            waitUntil(() -> shows(list, 1, R.id.tv_record_cash));
            assertEquals("10.00元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_cash)).getText().toString());
            assertEquals("待审核", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_status)).getText().toString());
            click(list.getChildAt(0));
            Intent details = shadowOf(r).getNextStartedActivity();
            // Built from the row's intent, so the details screen gets whatever extras the records
            // screen put in it.
            Activity de = Robolectric.buildActivity(WithdrawDetailsActivity.class, details).setup().get();
            waitUntil(() -> text(de, R.id.tv_cash).equals("10.00元"));
            assertEquals("待审核", text(de, R.id.tv_status));
            assertTrue(text(de, R.id.tv_collect_account).contains("6217000000004321"));

            BillActivity b = Robolectric.buildActivity(BillActivity.class).setup().get();
            RecyclerView bills = b.findViewById(R.id.recycler_view);
            ((TabLayout) b.findViewById(R.id.tab)).getTabAt(2).select();
            // After the third tab (index 2) is selected, the withdrawal is expected as the first
            // bill row.
            waitUntil(() -> shows(bills, 1, R.id.tv_bill_money));
            assertEquals("-10.00", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_bill_money)).getText().toString());
            assertEquals("提现", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_bill_remark)).getText().toString());
        } finally {
            d.put("_bankCard", card);
        }
    }
}
