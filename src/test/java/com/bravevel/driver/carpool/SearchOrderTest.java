/*
 * Walks from the search screen of a fresh route to taking one passenger order. The list must show
 * the new order, and its row must open the passenger detail with both uuids. A slide there must
 * take the order on the server.
 */
package com.bravevel.driver.carpool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.search.SearchOrderActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SearchOrderTest extends CarpoolTestBase {

    /** 行程详情滑动“搜索行程”打开搜索页，列出顺路的乘客订单；点开一单，在乘客订单详情滑动“顺路捎上乘客”接单。 */
    @Test
    public void searchListsPassengersOnTheWayAndTakesOne() {
        String route = newRoute();
        String pass = newPass("顺路乘客");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchOrderActivity.start(caller, route);
        // The Intent issued by start() is reused, so the screen gets the route uuid exactly as
        // start() passes it.
        SearchOrderActivity a = Robolectric.buildActivity(SearchOrderActivity.class, started(caller, SearchOrderActivity.class)).setup().get();
        View list = a.findViewById(R.id.recycler_view);
        // The passenger row sits at position 1 of the list. The wait ends only once both the seat
        // header and that row's name are filled.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_route_seats)).getText().toString().equals("0/6座位")
                && ((TextView) row(list, 1).findViewById(R.id.tv_pass_name)).getText().length() > 0);
        View item = row(list, 1);
        assertEquals("顺路乘客", ((TextView) item.findViewById(R.id.tv_pass_name)).getText().toString());
        assertEquals("1人", ((TextView) item.findViewById(R.id.tv_route_passnum)).getText().toString());

        click(item);
        Intent detail = started(a, DetailPassActivity.class);
        assertEquals(pass, detail.getStringExtra("DETAIL_PASS_ENTITY"));
        assertEquals(route, detail.getStringExtra("DRIVER_POOL_ORDERUUID"));
        DetailPassActivity d = Robolectric.buildActivity(DetailPassActivity.class, detail).setup().get();
        TextView title = ((HeadView) d.findViewById(R.id.head_view)).getTitleView();
        waitUntil(() -> title.getText().toString().equals("订单详情"));
        slide(d.findViewById(R.id.slide_view));
        waitUntil(() -> title.getText().toString().equals("已接单"));
        // Taking the order moves the passenger to sub-status 20100 and the route's seats field to
        // 5, one below the six in the header.
        assertEquals(20100, pass(pass).getIntValue("subStatus"));
        assertEquals(5, route(route).getIntValue("seats"));
    }
}
