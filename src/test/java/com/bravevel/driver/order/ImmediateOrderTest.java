/*
 * Tests the street-hail order flow. immediate() puts the driver in the taxi car, opens the main
 * screen, waits for the realtime entry, taps it and builds ImmediateActivity from the intent the
 * tap started. current() reads the driver's current order from the server. The first test slides
 * twice to start and end a trip, checks the server's order after each slide, then enters and
 * checks out the fare. The second test picks a destination city and a place through the search
 * screens, returns them with receiveResult and checks that navigation opens the route screen.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.main.Ui;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.immediate.ImmediateActivity;
import com.bravevel.driver.module.immediate.search.SearchDestinationActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.order.address.CitiesActivity;
import com.bravevel.driver.module.order.price.PriceInputActivity;
import com.bravevel.driver.module.vo.AddressVO;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImmediateOrderTest extends OrderTestBase {

    /** As the duty bar opens it: its 实时单 entry shows once the driver drives the taxi car. */
    private Activity immediate() {
        drive("粤G8T001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View realtime = main.findViewById(R.id.tv_realtime);
        // The entry becomes visible some time after setup, so the test waits for it instead of
        // asserting at once.
        waitUntil(() -> realtime.getVisibility() == View.VISIBLE);
        Ui.unhurried(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty));
        realtime.performClick();
        // Robolectric records started activities but does not launch them. The test therefore
        // builds ImmediateActivity itself from the intent that Ui.opened returns.
        Intent intent = Ui.opened(main, ImmediateActivity.class);
        return Robolectric.buildActivity(ImmediateActivity.class, intent).setup().get();
    }

    private JSONObject current() {
        return ok(call("order/homepage/status"));
    }

    @Test
    public void streetHailTripEndsInFareEntry() {
        Activity activity = immediate();
        View slider = activity.findViewById(R.id.slide_activity_immediate_next);
        slide(slider);
        // once the trip has started there is no way back
        View back = ((HeadView) activity.findViewById(R.id.hv_activity_immediate_title)).getLeftView();
        waitUntil(() -> back.getVisibility() == View.INVISIBLE);
        // The uuid is taken from the server's homepage status, not from the screen. It is added to
        // the inherited orders list.
        String uuid = current().getString("orderUuid");
        orders.add(uuid);
        // After the first slide the server holds subStatus 20400 and typeTime 3.
        // NavigateByStatusTest maps this same pair to ImmediateActivity.
        assertEquals(20400, order(uuid).getIntValue("subStatus"));
        assertEquals(3, order(uuid).getIntValue("typeTime"));

        slide(slider);
        Intent[] price = new Intent[1];
        // The second slide opens the price screen asynchronously. The intent is captured inside
        // the wait through a one-element array, so the lambda can store it.
        waitUntil(() -> (price[0] = Ui.opened(activity, PriceInputActivity.class)) != null);
        assertEquals(uuid, price[0].getStringExtra("ORDER_UUID"));
        JSONObject order = order(uuid);
        // After the second slide the server has the order at subStatus 20500, with a trip distance
        // of 5.0 and a destination latitude of 21.27.
        assertEquals(20500, order.getIntValue("subStatus"));
        assertEquals(5.0, order.getDoubleValue("tripDistance"), 0);
        assertEquals(21.27, order.getDoubleValue("destLat"), 0);

        // the meter fare typed in: the total shown (with the fare detail the screen adds) is what checkout charges
        Activity fare = Robolectric.buildActivity(PriceInputActivity.class, price[0]).setup().get();
        ((EditText) fare.findViewById(R.id.et_price)).setText("35.5");
        // The total label is only read after the screen's private totalFare field, read by
        // reflection, becomes non-null.
        waitUntil(() -> ReflectionHelpers.getField(fare, "totalFare") != null);
        // The typed 35.5 is shown with two decimals as 35.50. Checkout then stores 35.5 on the
        // server, within 0.001.
        assertEquals("35.50元", ((TextView) fare.findViewById(R.id.tv_price)).getText().toString());
        slide(fare.findViewById(R.id.slide_view));
        waitUntil(() -> Ui.opened(fare, OrderDetailActivity.class) != null);
        assertEquals(35.5, order(uuid).getDoubleValue("totalFare"), 0.001);
    }

    @Test
    public void destinationCityAndNavigation() {
        Activity activity = immediate();
        activity.findViewById(R.id.tv_activity_immediate_search_destination).performClick();
        // The recorded intent is kept so that receiveResult below can route the search result back
        // to the matching request.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchDestinationActivity.class.getName(), search.intent.getComponent().getClassName());

        Activity searching = Robolectric.buildActivity(SearchDestinationActivity.class, search.intent).setup().get();
        searching.findViewById(R.id.tv_activity_destination_city).performClick();
        ShadowActivity.IntentForResult cityPick = shadowOf(searching).getNextStartedActivityForResult();
        assertEquals(CitiesActivity.class.getName(), cityPick.intent.getComponent().getClassName());
        Activity cities = Robolectric.buildActivity(CitiesActivity.class, cityPick.intent).setup().get();
        RecyclerView list = cities.findViewById(R.id.recycler_view);
        // The row at index 2 is the one whose selection the next assertions expect to read as 广州.
        list.getChildAt(2).performClick();
        assertTrue(cities.isFinishing());
        // Results do not travel between Robolectric activities on their own. This passes the
        // cities screen's result code and intent to the search screen as if it had returned.
        shadowOf(searching).receiveResult(cityPick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("广州", ((TextView) searching.findViewById(R.id.tv_activity_destination_city)).getText().toString());

        // the place found is handed back to the trip screen, which then navigates there
        AddressVO airport = new AddressVO();
        airport.setAddress("湛江吴川机场");
        airport.setAddressDetail("T1");
        airport.setLat(21.481);
        airport.setLng(110.664);
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra(SearchDestinationActivity.EXTRA_ADDRESS, airport));
        // The label shows the address, not the detail field.
        assertEquals("去往目的地：湛江吴川机场",
                ((TextView) activity.findViewById(R.id.tv_activity_immediate_search_destination)).getText().toString());
        activity.findViewById(R.id.iv_fragment_navigate_navigate).performClick();
        // Only the component of the started intent is checked. The route screen itself is not
        // built here.
        assertEquals(SingleRouteCalculateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
