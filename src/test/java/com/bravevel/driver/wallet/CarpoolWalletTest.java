/*
 * Exercises the carpool driver's wallet: balance, wage bills down to passengers, card binding
 * through the identity check, and withdrawal to an Alipay account. Each test first calls earn so
 * the driver has income and a balance. Each test reads the driver's server record through
 * driver(CARPOOL_DRIVER) and restores "_bankCard" or "_payment" in finally. The screens are not
 * chained by Robolectric: a test asserts which activity the current one would start, then builds
 * that activity itself, passing the started Intent when the screen needs its extras.
 */
package com.bravevel.driver.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.carpool.CarpoolTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.account.idcardpool.IdCardPoolActivity;
import com.bravevel.driver.module.mainpool.minepool.wagesdetailpool.WagesDetailPoolActivity;
import com.bravevel.driver.module.mainpool.minepool.wagespool.WagesPoolActivity;
import com.bravevel.driver.module.mainpool.minepool.wagespool.passbill.PassBillActivity;
import com.bravevel.driver.module.mainpool.walletpool.WalletPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.bankcardpool.BankCardPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.bankcardpool.bankinfopool.BankInfoPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.cash.DrawdActivity;
import com.bravevel.driver.module.mainpool.walletpool.cashlist.CashListActivity;
import com.bravevel.driver.module.mainpool.walletpool.cashpool.CashPoolActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bravevel.driver.wallet.WalletTestBase.click;
import static com.bravevel.driver.wallet.WalletTestBase.driver;
import static com.bravevel.driver.wallet.WalletTestBase.laterTap;
import static com.bravevel.driver.wallet.WalletTestBase.list;
import static com.bravevel.driver.wallet.WalletTestBase.next;
import static com.bravevel.driver.wallet.WalletTestBase.shows;
import static com.bravevel.driver.wallet.WalletTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carpool driver's wallet, with income from a route the test drives to its end through the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class CarpoolWalletTest extends CarpoolTestBase {

    /** A route with one passenger carried to the end: the driver's income. */
    private String earn() {
        // Creates a route, places a passenger on it, then marks all passengers arrived through the
        // API; ok fails the test if that call is not accepted.
        String route = newRoute();
        passAt(route, 20400);
        ok(call("token/intercity/order/allArrive", "driverOrderUuid", route));
        return route;
    }

    /**
     * Reads the first row only; callers wait with shows first, since getChildAt(0) is null while
     * the list is empty.
     */
    static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** The wallet shows the balance and opens wages and the income list; with no card the identity check leads to binding one, then to the card. */
    @Test
    public void walletPoolBindsCardThroughIdentity() {
        earn();
        JSONObject d = driver(CARPOOL_DRIVER);
        Object card = d.remove("_bankCard");
        try {
            WalletPoolActivity w = Robolectric.buildActivity(WalletPoolActivity.class).setup().get();
            // Two decimals, as the screen shows it: a balance of 12.5 becomes "12.50"; contains
            // allows other text around the amount.
            String balance = String.format("%.2f", d.getDoubleValue("_balance"));
            waitUntil(() -> text(w, R.id.wallet_pay_total).contains(balance));
            click(w.findViewById(R.id.wallet_wages_btn));
            assertEquals(WagesPoolActivity.class.getName(), next(w));
            ((HeadView) w.findViewById(R.id.head_view)).getRightTextView().performClick();
            assertEquals(CashListActivity.class.getName(), next(w));
            click(w.findViewById(R.id.wallet_bankcard_btn));
            // With no card the wallet asks the server before choosing the next screen, so the
            // start is asynchronous and must be awaited.
            waitUntil(() -> shadowOf(w).peekNextStartedActivity() != null);
            assertEquals(IdCardPoolActivity.class.getName(), next(w));

            IdCardPoolActivity id = Robolectric.buildActivity(IdCardPoolActivity.class).setup().get();
            // The identity page fills itself from the server's record of this driver.
            waitUntil(() -> text(id, R.id.et_login_verify).equals("440802198505054325"));
            assertEquals("李永强", text(id, R.id.et_login_phone));
            click(id.findViewById(R.id.tv_btn_next));
            waitUntil(() -> shadowOf(id).peekNextStartedActivity() != null);
            assertEquals(BankCardPoolActivity.class.getName(), next(id));

            BankCardPoolActivity b = Robolectric.buildActivity(BankCardPoolActivity.class).setup().get();
            // The same steps as the taxi flow, run with the carpool layout's page ids.
            BankCardTest.bindSteps(b, R.id.ll_bankcard_pool_home_lay, R.id.ll_bankcard_pool_vertycode_lay,
                    R.id.ll_bankcard_pool_comple_lay, CARPOOL_DRIVER);
            click(b.findViewById(R.id.tv_btn_ok));
            assertEquals(WalletPoolActivity.class.getName(), next(b));

            // With a card now bound, the same button opens the card details. Its intent is passed
            // on so the detail page gets its extras.
            click(w.findViewById(R.id.wallet_bankcard_btn));
            waitUntil(() -> shadowOf(w).peekNextStartedActivity() != null);
            Intent info = shadowOf(w).getNextStartedActivity();
            Activity i = Robolectric.buildActivity(BankInfoPoolActivity.class, info).setup().get();
            assertEquals("6222020000005678", text(i, R.id.tv_banknumber));
        } finally {
            d.put("_bankCard", card);
        }
    }

    /** Today's wage bill lists the route's income, which opens the passengers of that route. */
    @Test
    public void wagesPoolDayToPassengers() {
        String route = earn();
        WagesPoolActivity a = Robolectric.buildActivity(WagesPoolActivity.class).setup().get();
        RecyclerView days = list(a.findViewById(R.id.recyclerview_wages));
        waitUntil(() -> shows(days, 1, R.id.tv_payed_date));
        // Today's row shows a processing status in its date field.
        assertEquals("处理中", rowText(days, R.id.tv_payed_date));
        click(days.getChildAt(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WagesDetailPoolActivity.class.getName(), detail.getComponent().getClassName());

        WagesDetailPoolActivity d = Robolectric.buildActivity(WagesDetailPoolActivity.class, detail).setup().get();
        RecyclerView bills = list(d.findViewById(R.id.recycler_view));
        waitUntil(() -> shows(bills, 1, R.id.tv_bill_start));
        assertEquals("天河城", rowText(bills, R.id.tv_bill_start));
        // The row's details link, not the row itself, opens the passengers; the route id travels
        // as the ORDER_UUID extra.
        click(bills.getChildAt(0).findViewById(R.id.ll_bill_details_more));
        Intent pass = shadowOf(d).getNextStartedActivity();
        assertEquals(route, pass.getStringExtra("ORDER_UUID"));

        PassBillActivity p = Robolectric.buildActivity(PassBillActivity.class, pass).setup().get();
        RecyclerView passengers = p.findViewById(R.id.recycler_view);
        waitUntil(() -> passengers.getChildCount() == 1);
        assertEquals("海田汽车站", rowText(passengers, R.id.tv_bill_end));
    }

    /** No account: withdrawing is refused until an Alipay account is added; too little is refused; 10 yuan leaves the balance and shows in the list. */
    @Test
    public void drawdWithdrawsToAlipay() {
        earn();
        JSONObject d = driver(CARPOOL_DRIVER);
        // With no stored account the first withdrawal is refused at once, so that toast is read
        // without waiting.
        Object payment = d.remove("_payment");
        try {
            DrawdActivity a = Robolectric.buildActivity(DrawdActivity.class).setup().get();
            String balance = String.format("%.2f", d.getDoubleValue("_balance"));
            waitUntil(() -> text(a, R.id.tv_cash_drawreward).equals(balance));
            ((EditText) a.findViewById(R.id.et_cash_money)).setText("10");
            click(a.findViewById(R.id.tv_cash_btn));
            assertEquals("请先输入支付宝账号", ShadowToast.getTextOfLatestToast());

            laterTap();
            click(a.findViewById(R.id.ll_cash_payment));
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.et_cash_name)).setText("李永强");
            ((EditText) add.findViewById(R.id.et_cash_number)).setText("13800000002");
            click(add.findViewById(R.id.dialog_submit));
            // Waits for both the account shown on the page and the dialog closed, since either
            // alone may come first.
            waitUntil(() -> text(a, R.id.tv_cash_payname).equals("13800000002") && !add.isShowing());
            assertEquals("李永强", text(a, R.id.tv_cash_name));

            ((EditText) a.findViewById(R.id.et_cash_money)).setText("5");
            laterTap();
            click(a.findViewById(R.id.tv_cash_btn));
            // 5 is below the minimum named in the toast, so nothing is withdrawn.
            waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("单次提现不能少于10"));
            // The balance is read after the refused attempt, so the check below measures only the
            // 10-yuan withdrawal; 0.001 allows for double rounding.
            double before = d.getDoubleValue("_balance");
            ((EditText) a.findViewById(R.id.et_cash_money)).setText("10");
            laterTap();
            click(a.findViewById(R.id.tv_cash_btn));
            waitUntil(() -> a.findViewById(R.id.rl_cash_finish_lay).getVisibility() == View.VISIBLE);
            assertEquals(before - 10, d.getDoubleValue("_balance"), 0.001);

            CashListActivity c = Robolectric.buildActivity(CashListActivity.class).setup().get();
            RecyclerView rows = list(c.findViewById(R.id.recycler_gold_bill));
            waitUntil(() -> shows(rows, 1, R.id.tv_gold_bill_num));
            // A withdrawal lists as a negative amount awaiting review.
            assertEquals("-10.00", rowText(rows, R.id.tv_gold_bill_num));
            assertEquals("待审核", rowText(rows, R.id.tv_cash_list_state));
            click(rows.getChildAt(0));
            assertTrue(text(c, R.id.tv_income_payment).endsWith("13800000002"));
            // Back closes the row's detail and returns to the list before switching tabs.
            c.onBackPressed();
            laterTap();
            click(c.findViewById(R.id.tv_gold_tab_add));
            // The income tab reloads the list; waiting for a "+" row tells it apart from the
            // withdrawal rows still on screen.
            waitUntil(() -> shows(rows, 1, R.id.tv_gold_bill_num) && rowText(rows, R.id.tv_gold_bill_num).startsWith("+"));
            click(rows.getChildAt(0));
            assertEquals("类型： 订单收入", text(c, R.id.tv_income_type));
        } finally {
            d.put("_payment", payment);
        }
    }

    /** The unused third copy of the flow: binding an Alipay account leads to the amount page, where "all" takes the whole balance; the header opens the withdrawal rules. */
    @Test
    public void cashPoolBindsAccountThenTakesAll() {
        earn();
        JSONObject d = driver(CARPOOL_DRIVER);
        // Read rather than removed, so the stored account stays for this test; finally puts it
        // back over the one this test binds.
        Object payment = d.get("_payment");
        try {
            CashPoolActivity a = Robolectric.buildActivity(CashPoolActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.et_cash_number)).setText("13800000002");
            ((EditText) a.findViewById(R.id.et_cash_name)).setText("李永强");
            click(a.findViewById(R.id.tv_cash_btn));
            waitUntil(() -> text(a, R.id.tv_driver_pament).equals("13800000002"));
            // 金额只输了小数点：提现不提交，页面不崩
            laterTap();
            ((EditText) a.findViewById(R.id.et_cash_money)).setText(".");
            // Two views share the id tv_cash_btn, so the withdraw button is found inside its own
            // layout rather than through the activity.
            click(a.findViewById(R.id.rl_pool_cash_now_lay).findViewById(R.id.tv_cash_btn));
            laterTap();
            click(a.findViewById(R.id.tv_cancash_all));
            // "All" copies the whole balance into the amount field, in two-decimal form.
            assertEquals(String.format("%.2f", d.getDoubleValue("_balance")), text(a, R.id.et_cash_money));
            // 右上角打开提现规则页
            ParseUtils.getInstance().loadConfig(Application.getContext());
            // The rules link is built from the loaded config, which arrives asynchronously.
            waitUntil(() -> ParseUtils.getInstance().getConfig() != null);
            ((HeadView) a.findViewById(R.id.head_view)).getRightTextView().performClick();
            // The URL extra must point at the withdrawal rules page.
            assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("URL").endsWith("h5/cashOutRule.html"));
        } finally {
            d.put("_payment", payment);
        }
    }
}
