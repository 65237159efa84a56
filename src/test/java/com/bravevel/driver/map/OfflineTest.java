/*
 * Tests the offline-map screen, which holds a city-list page and a download page as two support
 * fragments. The page helper finds a page's view by fragment class, the list helper forces a
 * layout so that the RecyclerView has rows attached, and the name helper reads a row's label. The
 * single test filters the city list by typed letters and downloads the match. It checks that the
 * city moves to the download page and that a repeat tap only shows a toast, then deletes the city
 * through a confirm dialog.
 */
package com.bravevel.driver.map;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.offline.OfflineActivity;
import com.bravevel.driver.module.offline.OfflineDownloadFragment;
import com.bravevel.driver.module.offline.OfflineListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfflineTest extends ServerTestBase {

    /** 一页（开通城市 / 下载管理） */
    private static View page(OfflineActivity a, Class<? extends Fragment> page) {
        // Every fragment in the manager is scanned and the first instance of the requested class
        // wins. If no page matches, the test fails with the class in the AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page);
    }

    /** 这一页排好的列表 */
    private static RecyclerView list(OfflineActivity a, Class<? extends Fragment> page) {
        RecyclerView list = page(a, page).findViewById(R.id.recycler_view);
        // A measure spec of 0 is UNSPECIFIED with size 0. The layout then gives the list fixed
        // 1000 by 2000 bounds so that it attaches its rows, because getChildCount only counts
        // attached rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        // The row is an index among attached children, not an adapter position. It therefore only
        // matches the data while every row fits in the 2000-pixel height.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /** 离线地图：开通城市列表按简拼搜索，点城市下载并转到下载管理页；已下载的再点只提示；下载管理页点城市确认删除 */
    @Test
    public void cityIsDownloadedAndDeleted() {
        loginAs(TAXI_DRIVER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OfflineActivity.start(caller, 1);
        OfflineActivity a = Robolectric.buildActivity(OfflineActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // With argument 1 the activity opens with the tv_right tab selected, and the two-city list
        // checked next belongs to that tab.
        assertTrue(a.findViewById(R.id.tv_right).isSelected());
        waitUntil(() -> list(a, OfflineListFragment.class).getChildCount() == 2);

        EditText input = a.findViewById(R.id.ed_input);
        input.setText("qq");
        // A query that matches no city leaves zero rows, and the empty layout is shown instead.
        assertEquals(0, list(a, OfflineListFragment.class).getChildCount());
        assertEquals(View.VISIBLE, page(a, OfflineListFragment.class).findViewById(R.id.layout_empty).getVisibility());
        input.setText("zj");
        RecyclerView cities = list(a, OfflineListFragment.class);
        assertEquals(1, cities.getChildCount());
        assertEquals("湛江市", name(cities, 0));
        cities.getChildAt(0).findViewById(R.id.tv_status).performClick();
        // The download switches the activity to the tv_left tab, whose page must then show the
        // downloaded city.
        waitUntil(() -> a.findViewById(R.id.tv_left).isSelected());

        waitUntil(() -> list(a, OfflineDownloadFragment.class).getChildCount() == 1);
        RecyclerView downloads = list(a, OfflineDownloadFragment.class);
        assertEquals("湛江市", name(downloads, 0));
        // The city list is laid out again so that the checked row reflects its state after the
        // download.
        cities = list(a, OfflineListFragment.class);
        assertTrue(((TextView) cities.getChildAt(0).findViewById(R.id.tv_status)).getText().toString().startsWith("已下载"));
        View status = cities.getChildAt(0).findViewById(R.id.tv_status);
        // 连点（半秒内）不算
        waitUntil(() -> {
            // The click is repeated on every poll, so one of the clicks lands outside the ignored
            // window. The loop stops as soon as the expected toast text is the latest toast.
            status.performClick();
            return "该城市离线地图已下载".equals(ShadowToast.getTextOfLatestToast());
        });

        downloads.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // Deletion goes through the dialog's tv_delete. The download list then drops to zero rows
        // and shows its empty layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> list(a, OfflineDownloadFragment.class).getChildCount() == 0);
        assertEquals(View.VISIBLE, page(a, OfflineDownloadFragment.class).findViewById(R.id.layout_empty).getVisibility());
    }
}
