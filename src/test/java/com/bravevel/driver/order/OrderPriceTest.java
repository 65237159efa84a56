/*
 * Covers the fare screens at the end of a trip: confirming a computed fare, entering a meter fare
 * by hand, and opening the fare breakdown during a trip. Orders are first moved on the server to
 * 20500 or 20400. The screens load their figures from the server, so each test waits for the list
 * adapter or the next started activity before asserting.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;
import com.bravevel.driver.module.order.price.PriceCheckActivity;
import com.bravevel.driver.module.order.price.PriceDetailActivity;
import com.bravevel.driver.module.order.price.PriceInputActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderPriceTest extends OrderTestBase {

    /**
     * Text of the TextView found by id in the activity; a cast error is thrown if the id names
     * some other kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void checkedFareIsConfirmed() {
        String uuid = orderAt(20500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", orderVO(uuid));
        Activity activity = Robolectric.buildActivity(PriceCheckActivity.class, intent).setup().get();
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // The fare items arrive asynchronously, and until the adapter holds at least one item the
        // total shown is not yet final.
        waitUntil(() -> items.getAdapter().getItemCount() > 0);
        assertEquals("10.00元", text(activity, R.id.tv_price));
        slide(activity.findViewById(R.id.slide_view));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirming sets the order's mainStatus to 30 on the server and opens the order detail.
        assertEquals(30, order(uuid).getIntValue("mainStatus"));
    }

    @Test
    public void meterFareMustBeEnteredAndPositive() {
        String uuid = orderAt(20500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        // This screen reads the order from the PARAMS extra, not from ORDER_VO as the check screen
        // does.
        intent.putExtra("PARAMS", orderVO(uuid));
        Activity activity = Robolectric.buildActivity(PriceInputActivity.class, intent).setup().get();
        assertEquals("尾号0009", text(activity, R.id.tv_info));
        // With the field empty, the slide only shows a toast. A zero value shows a second toast,
        // and neither case starts another screen.
        slide(activity.findViewById(R.id.slide_view));
        assertEquals("请输入应收车费", ShadowToast.getTextOfLatestToast());
        EditText price = activity.findViewById(R.id.et_price);
        price.setText("0");
        slide(activity.findViewById(R.id.slide_view));
        assertEquals("应收车费需大于0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The field keeps one decimal place: typing 35.56 leaves 35.5, and that truncated value is
        // what the server stores as totalFare.
        price.setText("35.56");
        assertEquals("35.5", price.getText().toString());
        slide(activity.findViewById(R.id.slide_view));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(35.5, order(uuid).getDoubleValue("totalFare"), 0.001);
    }

    @Test
    public void tripFareDetailOpensFromTrip() {
        String uuid = orderAt(20400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("ORDER_VO", orderVO(uuid));
        Activity trip = Robolectric.buildActivity(OrderOngoingActivity.class, intent).setup().get();
        trip.findViewById(R.id.tv_price).performClick();
        // The click starts the detail screen at once, so the intent is read without waiting. The
        // same intent is then used to build the detail screen with the same extras.
        Intent detail = shadowOf(trip).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(PriceDetailActivity.class, detail).setup().get();
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // The breakdown for this order has exactly three items, and its total matches the check
        // screen's 10.00.
        waitUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("10.00元", text(activity, R.id.tv_price));
    }
}
