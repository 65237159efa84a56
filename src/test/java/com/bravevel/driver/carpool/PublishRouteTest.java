package com.bravevel.driver.carpool;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.driver.module.carpool.CarpoolFragment;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** 发布行程：没有哪个类放置 CarpoolFragment，这里放在一个空的 FragmentActivity 里，起终点如 SelAreaActivity 选好后存下。 */
public class PublishRouteTest extends CarpoolTestBase {

    private static AreaEntity area(int code, String city, String name) {
        AreaEntity a = new AreaEntity();
        a.setCode(code);
        a.setCityName(city);
        a.setName(name);
        return a;
    }

    private FragmentActivity publishScreen() {
        AddressRepository addresses = Application.getAppComponent().getAddressRepository();
        addresses.setOriginArea(area(440106, "广州市", "天河区"));
        addresses.setDestArea(area(440802, "湛江市", "赤坎区"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CarpoolFragment.newInstance()).commitNow();
        waitUntil(() -> host.findViewById(R.id.rl_confirm_lay).getVisibility() == View.VISIBLE);
        return host;
    }

    @Test
    public void publishedRouteOpensItsDetail() {
        FragmentActivity host = publishScreen();
        slide(host.findViewById(R.id.rl_confirm_lay).findViewById(R.id.slide_view));
        String[] route = new String[1];
        waitUntil(() -> started(host, DetailRouteActivity.class) != null
                && !(route[0] = call("token/intercity/order/getDriverDoingOrder").getString("data")).isEmpty());
        assertEquals("440106", route(route[0]).getString("originAdcode"));
        assertEquals("湛江市·赤坎区", route(route[0]).getString("destAddress"));
    }

    @Test
    public void unfinishedRouteIsOfferedAndBlocksAnother() {
        String route = newRoute();
        FragmentActivity host = publishScreen();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit)); // 进入订单
        assertEquals(route, started(host, DetailRouteActivity.class).getStringExtra("DRIVER_POOL_ORDERUUID"));

        slide(host.findViewById(R.id.rl_confirm_lay).findViewById(R.id.slide_view));
        waitUntil(() -> "您还有未完成的行程".equals(ShadowToast.getTextOfLatestToast()));
    }
}
