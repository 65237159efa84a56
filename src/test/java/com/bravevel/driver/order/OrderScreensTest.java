/*
 * Checks three screens that need no order in progress: the order history list, the listening
 * preference screen and the dispatch screen. History needs an order on the server and a host
 * activity for the fragment. The settings test opens its screen twice to see the saved choice read
 * back. The dispatch test feeds a hand-built DispatchVO and a navigation info event.
 */
package com.bravevel.driver.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.R;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.dispatch.DispatchActivity;
import com.bravevel.driver.module.order.list.OrderListFragment;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;
import com.bravevel.driver.module.order.setting.OrderSettingActivity;
import com.bravevel.driver.module.vo.DispatchVO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order history tab, the order-listening settings and the dispatch screen. */
public class OrderScreensTest extends OrderTestBase {

    /**
     * Looks up text from any view rather than an activity, so it works on a list row or on the
     * decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestOrderAndOpensItsScreen() {
        String uuid = orderAt(20200);
        // The fragment goes into a bare FragmentActivity's content view. commitNow makes its views
        // exist before the next line looks them up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OrderListFragment.newInstance()).commitNow();
        ViewGroup refresh = host.findViewById(R.id.refresh_view);
        RecyclerView list = null;
        // The RecyclerView is found by type among the refresh view's children; if there were
        // several, the last one would be kept.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) refresh.getChildAt(i);
            }
        }
        RecyclerView rows = list;
        // More than one row must have loaded. Row 0 is the newest order, the one just created at
        // 20200, so it shows as ongoing and real time.
        waitUntil(() -> rows.getChildCount() > 1);
        View newest = rows.getChildAt(0);
        assertEquals("进行中", text(newest, R.id.tv_status));
        assertEquals("实时", text(newest, R.id.tv_type));
        newest.performClick();
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderOngoingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uuid, next.getStringExtra("ORDER_UUID"));
    }

    @Test
    public void listeningSettingIsSavedAndShownAgain() {
        Activity activity = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        // Real-time listening is selected on first open. Choosing appointment and submitting
        // closes the screen with a toast, and a fresh screen then shows appointment selected and
        // real-time not.
        assertTrue(activity.findViewById(R.id.tv_realtime).isSelected());
        activity.findViewById(R.id.tv_appoint).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        Activity again = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tv_appoint).isSelected());
        assertFalse(again.findViewById(R.id.tv_realtime).isSelected());
    }

    @Test
    public void dispatchShowsWhereToGoAndNavigates() {
        DispatchVO dispatch = new DispatchVO();
        dispatch.uuid = "dispatch-1";
        dispatch.endAddress = "湛江西站";
        dispatch.endLat = 21.193;
        dispatch.endLng = 110.32;
        // The 500-metre endRange is echoed in the bottom hint checked below.
        dispatch.endRange = 500;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatchActivity.class).putExtra("PARAMS", dispatch);
        Activity activity = Robolectric.buildActivity(DispatchActivity.class, intent).setup().get();
        assertEquals("湛江西站", text(activity.getWindow().getDecorView(), R.id.tv_top_start));
        assertEquals("到达调度地点500米范围内即完成调度", text(activity.getWindow().getDecorView(), R.id.tv_bottom));

        NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(8500);
        info.setPathRetainTime(600);
        // Remaining distance comes in metres and time in seconds, so 8500 shows as 8.5 km and 600
        // as 10 minutes. Idling the main looper lets the event's subscriber update the views.
        EventBus.getDefault().post(new MapEvent(202, info));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余8.5公里", text(activity.getWindow().getDecorView(), R.id.tv_left));
        assertEquals("预计10分钟", text(activity.getWindow().getDecorView(), R.id.tv_right));

        activity.findViewById(R.id.iv_navigate).performClick();
        // The navigate icon starts the route screen directly, so no waiting is needed.
        assertEquals(SingleRouteCalculateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
