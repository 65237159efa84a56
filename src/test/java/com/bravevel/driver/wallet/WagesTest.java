/*
 * Walks the taxi driver's wages: the daily bill list, its paid filter, one day's orders and an
 * order's detail. The activity is built in steps, so an adapter observer can count list refreshes
 * before the screen starts. The test then waits until both start-up answers are in before
 * switching the filter.
 */
package com.bravevel.driver.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WagesTest extends WalletTestBase {

    /**
     * Reads a laid-out child by its place among the list's children, not its adapter position; a
     * missing row or a view that is not a TextView throws.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Daily wage bills with the paid filter; a settled day lists its orders, and an order opens its detail. */
    @Test
    public void taxiWagesDayOrdersOpenOrder() {
        loginAs(TAXI_DRIVER);
        // Only create() runs here, so the observer below is in place before start and resume.
        ActivityController<MyWagesActivity> screen = Robolectric.buildActivity(MyWagesActivity.class).create();
        RecyclerView days = list(screen.get().findViewById(R.id.recyclerview_wages));
        int[] pages = {0}; // the screen asks twice for the first page as it starts: both answers are in before a tab is picked
        // Counts only onChanged, i.e. whole-list refreshes; the one-element array lets the
        // anonymous class update the count.
        days.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
        MyWagesActivity a = screen.start().postCreate(null).resume().visible().get();
        // The pattern asks for at least 2 days: "5天" and "12天" match, "1天" does not.
        waitUntil(() -> pages[0] >= 2 && shows(days, 2, R.id.tv_bill_amount) && text(a, R.id.tv_wages_attendance).matches("([2-9]|\\d\\d+)天"));
        click(a.findViewById(R.id.ll_bill_already));
        waitUntil(() -> shows(days, 2, R.id.tv_bill_amount) && rowText(days, 0, R.id.tv_payed_date).startsWith("转账时间")
                && rowText(days, 1, R.id.tv_payed_date).startsWith("转账时间"));
        // Row order is not fixed: index 0 if its amount is ¥23.5, else 1; if neither row has it,
        // the assertion below fails on row 1.
        int yesterday = rowText(days, 0, R.id.tv_bill_amount).equals("¥23.5") ? 0 : 1;
        assertEquals("¥23.5", rowText(days, yesterday, R.id.tv_bill_amount));
        click(days.getChildAt(yesterday));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WagesDetailActivity.class.getName(), detail.getComponent().getClassName());
        WagesDetailActivity d = Robolectric.buildActivity(WagesDetailActivity.class, detail).setup().get();
        RecyclerView orders = d.findViewById(R.id.recyclerview_bill_detail);
        waitUntil(() -> orders.getChildCount() == 1);
        assertEquals("已结算", rowText(orders, 0, R.id.tv_bill_status));
        assertEquals("湛江市麻章区瑞云北路", rowText(orders, 0, R.id.tv_bill_start));
        click(orders.getChildAt(0).findViewById(R.id.ll_bill_details_more));
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), next(d));
    }
}
