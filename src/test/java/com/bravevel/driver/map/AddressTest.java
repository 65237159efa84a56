/*
 * Tests the address pickers against the app's AddressRepository and Robolectric shadows. The first
 * test seeds a 湛江市 history entry and opens SelectAddressActivity for that city. It checks that the
 * entry is listed, that a failed keyword search keeps it, and that tapping it stores it as the
 * destination and closes the screen. The second test opens the city list from the address screen's
 * city label and filters it by typed text. It checks that the chosen city starts the area picker
 * with that city and the address type. Started screens are built from the intents the caller
 * recorded, since Robolectric does not launch them.
 */
package com.bravevel.driver.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.driver.module.selectaddress.SelectAddressActivity;
import com.bravevel.driver.module.selectaddress.selcity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends ServerTestBase {

    /**
     * Forces a measure pass with unspecified specs and a 1000 by 2000 layout so that the
     * RecyclerView creates row views for its current items. getChildCount counts only laid-out
     * views, so without this pass the count would not follow the adapter.
     */
    private static int shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }

    /** 选终点：本城市的历史地址列出来；输入关键字搜索（这里没有地理编码服务：提示搜索失败）；点一条历史就是终点 */
    @Test
    public void historyAddressIsPickedAsDestination() {
        loginAs(TAXI_DRIVER);
        AddressRepository addresses = Application.getAppComponent().getAddressRepository();
        AddressEntity station = new AddressEntity();
        station.setTitle("湛江西站");
        station.setAddress("麻章区站前路");
        station.setCity("湛江市");
        station.setLat(21.193);
        station.setLng(110.32);
        addresses.getHistoryAddress("广州市").toBlocking().first();
        // The entry carries its city, which keys the history lists, as the next check on 广州市
        // shows.
        addresses.addHistoryAddress(station);
        // 广州的历史里不会出现刚加的湛江地址
        assertTrue(addresses.getHistoryAddress("广州市").toBlocking().first().stream().noneMatch(e -> "湛江西站".equals(e.getTitle())));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectAddressActivity.startWithCity(caller, AddressType.DESTINATION, "湛江市", null);
        SelectAddressActivity a = Robolectric.buildActivity(SelectAddressActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_address_list);
        // Exactly one row is expected, because the seeded station is the only 湛江市 history the list
        // shows.
        waitUntil(() -> shown(list) == 1);
        assertEquals("湛江西站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        EditText input = a.findViewById(R.id.et_select_address_input);
        ShadowGeocoder.setIsPresent(false); // no geocoding service here: the search fails at once, not after the framework's wait
        input.setText("国贸");
        waitUntil(() -> "地址搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed search leaves the history rows in place, so there is still one.
        assertEquals(1, shown(list));

        // Tapping a history row both finishes the screen and stores the entry as the destination,
        // which is read back through the repository.
        list.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        AddressEntity dest = addresses.getDestAddress().toBlocking().first();
        assertEquals("湛江西站", dest.getTitle());
        // A delta of 0 means the latitude must come back exactly as it was set.
        assertEquals(21.193, dest.getLat(), 0);
    }

    /** 城市列表：从选地址页的城市打开，输入筛选（没有匹配时提示），点城市打开该城市的区域选择 */
    @Test
    public void cityListFiltersAndOpensAreas() {
        loginAs(TAXI_DRIVER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectAddressActivity.start(caller, AddressType.DESTINATION);
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        address.findViewById(R.id.tv_select_address_city).performClick();
        Intent open = shadowOf(address).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), open.getComponent().getClassName());

        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        EditText filter = a.findViewById(R.id.et_city);
        filter.setText("xyz");
        // A filter matching no city makes the tv_empty view visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        filter.setText("湛江");
        // The adapter's count includes the list's header views, so they are subtracted; exactly
        // one city matches 湛江.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // populateItems makes the ListView create its child views. Child 0 is the header, so child
        // 1 is taken as the matching city row.
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.tv_city).performClick();
        Intent area = shadowOf(a).getNextStartedActivity();
        assertEquals(SelAreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("湛江", area.getStringExtra(SelAreaActivity.DEFAULT_CITY));
        assertEquals(AddressType.DESTINATION, area.getSerializableExtra(SelAreaActivity.ADDRESS_TYPE));
        // Picking a city also finishes the city list after it starts the area picker.
        assertTrue(a.isFinishing());
    }
}
