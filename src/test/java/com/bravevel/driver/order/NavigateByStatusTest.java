/*
 * Table test for Navigate.openOrderByStatus. open() builds an OrderVO from four numbers, lets the
 * method start a screen from a blank activity and pops the intent that Robolectric recorded. JUnit
 * builds a new test instance per test method, so the field gives each test its own blank activity.
 * Because each open pops the next started intent, the calls must stay one open per check, in
 * order.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;

import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.module.immediate.ImmediateActivity;
import com.bravevel.driver.module.order.begin.OrderBeginActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;
import com.bravevel.driver.module.order.price.PriceCheckActivity;
import com.bravevel.driver.module.order.price.PriceInputActivity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.Navigate;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Navigate.openOrderByStatus: the screen an order opens on, by its status. */
public class NavigateByStatusTest extends ServerTestBase {

    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent open(int mainStatus, int subStatus, int typeTime, int fareType) {
        OrderVO order = new OrderVO();
        // Because the uuid is built from the two statuses, the hail case can check that
        // "order-20-20400" arrives unchanged in the extra.
        order.uuid = "order-" + mainStatus + "-" + subStatus;
        order.mainStatus = mainStatus;
        order.subStatus = subStatus;
        order.typeTime = typeTime;
        order.fareType = fareType;
        Navigate.openOrderByStatus(from, order);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachStatusOpensItsScreen() {
        // The arguments are mainStatus, subStatus, typeTime and fareType. For example,
        // 20/20100/2/1 opens OrderBeginActivity.
        assertOpens(OrderBeginActivity.class, open(20, 20100, 2, 1));
        assertOpens(OrderOngoingActivity.class, open(20, 20200, 1, 1));
        assertOpens(OrderOngoingActivity.class, open(20, 20400, 1, 1));
        assertOpens(PriceCheckActivity.class, open(20, 20500, 1, 1));
        // At subStatus 20500 only fareType decides the screen: 1 opens PriceCheckActivity and 2
        // opens PriceInputActivity.
        assertOpens(PriceInputActivity.class, open(20, 20500, 1, 2));
        assertOpens(OrderDetailActivity.class, open(30, 30100, 1, 1));
        assertOpens(OrderDetailActivity.class, open(40, 40100, 1, 1));
        assertOpens(OrderDetailActivity.class, open(90, 90100, 1, 1));

        // The statuses here equal the 20400 case above, but typeTime 3 opens ImmediateActivity
        // instead of OrderOngoingActivity.
        Intent hail = open(20, 20400, 3, 1);
        assertOpens(ImmediateActivity.class, hail);
        ISRealTimeOrderEntity trip = (ISRealTimeOrderEntity) hail.getSerializableExtra(ImmediateActivity.EXTRA_ORDER);
        assertEquals("order-20-20400", trip.getOrderUuid());
        // The order is passed as an ISRealTimeOrderEntity. Its uuid is carried over, and its order
        // status is the mainStatus of 20.
        assertEquals(Integer.valueOf(20), trip.getOrderStatus());
    }
}
