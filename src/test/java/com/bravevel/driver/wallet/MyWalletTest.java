/*
 * Drives the wallet screen against the test server. It first removes the driver's card from the
 * server's live record and checks the balance and that the card button leads to the identity
 * check. It then binds a card through the app's own repository and checks that the same button
 * opens the card details, then that the wages button opens the wages screen. The finally block
 * puts the record's original card value back, so later tests start from the same server state.
 */
package com.bravevel.driver.wallet;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.module.account.idcard.IdCardActivity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.bankcard.bankinfo.BankInfoActivity;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyWalletTest extends WalletTestBase {

    /** The wallet shows the server's balance; the card button goes to the identity check, or to the bound card. */
    @Test
    public void walletShowsBalanceAndRoutesCardButton() {
        loginAs(TAXI_DRIVER);
        JSONObject d = driver(TAXI_DRIVER);
        // With no card on the record the button must route to IdCardActivity; the removed value is
        // kept for the finally block.
        Object card = d.remove("_bankCard");
        try {
            MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
            // Formatted with two decimals like the screen, e.g. 88.5 gives "88.50", so contains()
            // can match it.
            String balance = String.format("%.2f", d.getDoubleValue("_balance"));
            waitUntil(() -> text(a, R.id.wallet_pay_total).contains(balance));

            click(a.findViewById(R.id.wallet_bankcard_btn));
            // The test waits for a started activity before next() pops it, since the choice of
            // screen may come after the click returns.
            waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(IdCardActivity.class.getName(), next(a));

            HashMap<String, Object> map = new HashMap<>();
            map.put("bankName", "中国工商银行");
            map.put("bankNumber", "6222020000001234");
            // Blocks until the repository's first answer, so the card is bound before the second
            // click reads the server.
            Application.getAppComponent().getUserRepository().addDriverBankCardPool(map).toBlocking().first();
            click(a.findViewById(R.id.wallet_bankcard_btn));
            waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent info = shadowOf(a).getNextStartedActivity();
            assertEquals(BankInfoActivity.class.getName(), info.getComponent().getClassName());
            BankInfoActivity b = Robolectric.buildActivity(BankInfoActivity.class, info).setup().get();
            assertEquals("6222020000001234", text(b, R.id.tv_banknumber));
            assertEquals("张建国", text(b, R.id.tv_drivername));

            click(a.findViewById(R.id.wallet_wages_btn));
            assertEquals(MyWagesActivity.class.getName(), next(a));
        } finally {
            d.put("_bankCard", card);
        }
    }
}
