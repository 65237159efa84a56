/*
 * Helpers shared by the settings, help and safety tests, built on ServerTestBase. click and pause
 * together get taps past the screens' guards: click drains the main looper after each tap, and
 * pause lets more than half a second pass before the next one. row lays a RecyclerView out at a
 * fixed size so its rows exist to be found. text and nextActivity return null rather than throwing
 * when a row or started activity is absent, so they fit inside polled conditions.
 */
package com.bravevel.driver.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.user.UserRepository;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the settings / help / safety tests. */
abstract class SettingTestBase extends ServerTestBase {

    /**
     * Each call reads the repository from the app component, so it reflects the session the latest
     * login set.
     */
    static UserRepository user() {
        return Application.getAppComponent().getUserRepository();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver pauses: screens drop a tap that comes within 0.5 s of their last one. */
    static void pause() {
        // 510 ms is the 0.5 s guard plus a 10 ms margin.
        long until = System.currentTimeMillis() + 510;
        waitUntil(() -> System.currentTimeMillis() >= until);
    }

    static String nextActivity(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Takes the intent off the queue, so two calls in a row see different intents, and null
        // once none is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The device's location fix, as LocUtils keeps it. */
    static void located() {
        LocationEntity here = new LocationEntity();
        // The same coordinates go both into the stored location and, as a LatLng, into the saved
        // position.
        here.lat = 21.27;
        here.lng = 110.36;
        here.adcode = "440802";
        here.address = "国贸大厦";
        here.allAddress = "广东省湛江市赤坎区国贸大厦";
        user().setCurrentLocation(here);
        user().saveLatLng(new LatLng(here.lat, here.lng));
    }

    /** The list inside a refresh view. */
    static RecyclerView recycler(ViewGroup refresh) {
        // Returns the first child, in order, that is a RecyclerView.
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 480 by 2000 makes the layout manager create the rows that
        // fit. A row outside that area, or past the adapter's end, comes back null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The text of a row's view, null while that row (not a list footer) isn't there. */
    static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
