package com.bravevel.driver.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.carpool.search.SearchOrderActivity;
import com.bravevel.driver.module.order.poolnewlist.PoolNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScratchTest extends CarpoolTestBase {
    void run(String name, Runnable r) {
        try { r.run(); System.out.println("SCRATCH OK " + name + " toast=" + ShadowToast.getTextOfLatestToast()); } catch (Throwable t) { System.out.println("SCRATCH FAIL " + name); t.printStackTrace(System.out); }
    }

    @Test
    public void scratch() {
        String route = newRoute();
        String p = passAt(route, 20400);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CarpoolActivity a = Robolectric.buildActivity(CarpoolActivity.class).setup().get();
        run("allend", () -> {
            waitUntil(() -> a.findViewById(R.id.tv_duty_all_end).getVisibility() == View.VISIBLE);
            click(a.findViewById(R.id.tv_duty_all_end));
            waitUntil(() -> route(route).getIntValue("mainStatus") == 40);
        });
        run("speech", () -> { click(a.findViewById(R.id.iv_speech_order)); });
        run("safe", () -> { click(a.findViewById(R.id.iv_safe)); System.out.println("DLG " + ShadowDialog.getLatestDialog()); });
        run("more", () -> { click(a.findViewById(R.id.tv_fragment_duty_more)); click(a.findViewById(R.id.tv_setting)); });
        String route2 = newRoute();
        newPass("x");
        SearchOrderActivity.start(caller, route2);
        SearchOrderActivity s = Robolectric.buildActivity(SearchOrderActivity.class, started(caller, SearchOrderActivity.class)).setup().get();
        run("sort", () -> {
            waitUntil(() -> ((TextView) s.findViewById(R.id.tv_route_seats)).getText().length() > 0);
            click(s.findViewById(R.id.tv_search_dec));
            Dialog d = ShadowDialog.getLatestDialog(); System.out.println("DLG " + d);
        });
        run("cancelFromSearch", () -> {
            click(s.findViewById(R.id.iv_search_left));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_cancel));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
            waitUntil(() -> route(route2).getIntValue("mainStatus") == 90);
            waitUntil(s::isFinishing);
        });
        String route3 = newRoute();
        passAt(route3, 20100);
        DetailRouteActivity.start(caller, route3);
        DetailRouteActivity d = Robolectric.buildActivity(DetailRouteActivity.class, started(caller, DetailRouteActivity.class)).setup().get();
        run("safe2", () -> { click(d.findViewById(R.id.iv_home_safe)); waitUntil(() -> ShadowDialog.getLatestDialog() != null); System.out.println("DLG " + ShadowDialog.getLatestDialog()); });
        run("locate", () -> { click(d.findViewById(R.id.iv_home_locate)); });
        PoolNewActivity.start(caller, route3);
        PoolNewActivity pn = Robolectric.buildActivity(PoolNewActivity.class, started(caller, PoolNewActivity.class)).setup().get();
        run("pnsafe", () -> { click(pn.findViewById(R.id.ll_home_safe)); });
        run("pnnavi", () -> { View r = row(pn.findViewById(R.id.refresh), 0); click(r.findViewById(R.id.iv_route_navi)); });
        waitUntil(() -> true);
    }
}
