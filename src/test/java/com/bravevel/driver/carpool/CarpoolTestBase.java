/*
 * Shared setup for the carpool tests. The carpool driver signs in, any route left unfinished is
 * closed before and after each test, and routes and passenger orders are created through form
 * POSTs to the server. A newRoute uuid feeds passAt, which takes a newPass order onto the route
 * and steps it to a sub-status. Every passenger uuid is kept in passes so endRoute can refuse it
 * afterwards. The static helpers click, slide, row and started drive Robolectric views and read
 * the intents a screen started.
 */
package com.bravevel.driver.carpool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.ServerTestBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Carpool driver signed in; routes go 广州 -> 湛江 (away from the seed's waiting orders) and passengers come from the
 * stand-in's passenger side (stub/passOrder/new). After each test the driver's unfinished route is ended.
 */
public abstract class CarpoolTestBase extends ServerTestBase {

    /**
     * Sent as the first form field of every call. It is set in signIn and may be replaced by a
     * subclass after its own login.
     */
    protected String token;
    /**
     * Every passenger order made by newPass in this test, so endRoute can refuse each one.
     */
    private final List<String> passes = new ArrayList<>();

    /**
     * Also closes any route a previous run left open, so newRoute starts from a driver with no
     * route in progress.
     */
    @Before
    public void signIn() {
        token = loginAs(CARPOOL_DRIVER).token;
        endRoute();
    }

    @After
    public void endRoute() {
        // Data is null or empty when the driver has no route in progress, and then nothing is
        // cancelled.
        String uuid = call("token/intercity/order/getDriverDoingOrder").getString("data");
        // A return code other than 10000 means the plain cancel was refused. Each passenger on the
        // route is then cancelled and the route is closed with allArrive, which must succeed.
        if (uuid != null && !uuid.isEmpty() && call("token/intercity/order/cancel", "driverOrderUuid", uuid).getIntValue("returnCode") != 10000) {
            for (Object p : route(uuid).getJSONArray("orderList")) {
                call("token/intercity/order/cancelPassOrder", "driverOrderUuid", uuid, "passOrderUuid", ((JSONObject) p).getString("uuid"));
            }
            ok(call("token/intercity/order/allArrive", "driverOrderUuid", uuid));
        }
        // 乘客订单回到待接单时不再推给这个司机
        for (String pass : passes) {
            // The refuse replies are not checked, so an order already finished or refused does not
            // fail teardown.
            call("token/intercity/refuse/order", "orderUuid", pass);
        }
    }

    /** A new route of the driver, as SpecialConfirmHolder publishes it. */
    protected String newRoute() {
        // typeTime 1 is a depart-now route; PublishRouteTest asserts 1 for it and 2 for a booked
        // one.
        return ok(call("token/intercity/order/makeDriverOrder", "typeTime", "1", "originAddress", "广州市", "originCity", "广州市",
                "originAdcode", "440106", "destAddress", "湛江市", "destCity", "湛江市", "destAdcode", "440802"))
                .getString("driverOrderUuid");
    }

    /** A passenger's new order on the route's way (not yet taken). */
    protected String newPass(String nickName) {
        String uuid = ok(call("stub/passOrder/new", "nickName", nickName, "originAddress", "天河城", "originAdcode", "440106",
                "originLat", "23.132", "originLng", "113.323", "destAddress", "海田汽车站", "destAdcode", "440802",
                "destLat", "21.28", "destLng", "110.345", "mobile", "13900000029")).getString("passOrderUuid");
        // Recorded before returning, so even a test that fails later gets this order refused in
        // teardown.
        passes.add(uuid);
        return uuid;
    }

    /** A passenger order taken onto the route and moved on to the given subStatus (20100 .. 20400). */
    protected String passAt(String route, int subStatus) {
        // The nickname carries the sub-status, so tests can find a row by a name such as
        // "乘客20200".
        String uuid = newPass("乘客" + subStatus);
        ok(call("token/intercity/order/confirm", "driverOrderUuid", route, "passOrderUuid", uuid));
        // Each step of 100 above 20100 takes one update. For 20300, type 1 runs (20200 ≤ 20300)
        // and type 2 runs (20300 ≤ 20300), then type 3 stops (20400 > 20300). For 20100 no update
        // runs, so the order stays just confirmed.
        for (int type = 1; type <= 3 && 20100 + type * 100 <= subStatus; type++) {
            ok(call("token/intercity/order/updatePassOrderStatus", "driverOrderUuid", route, "passOrderUuid", uuid,
                    "type", String.valueOf(type)));
        }
        return uuid;
    }

    protected JSONObject pass(String uuid) {
        return ok(call("token/intercity/order/passOrderByUuid", "passOrderUuid", uuid));
    }

    protected JSONObject route(String uuid) {
        return ok(call("token/intercity/order/driverOrderByUuid", "driverOrderUuid", uuid));
    }

    /** The next activity the screen started of the given class (others are skipped), or null. */
    protected static Intent started(Activity a, Class<?> c) {
        // Pops started intents in order and discards those for other classes. A later call
        // therefore never sees them again.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    /** A tap, with the main looper run after it (ButterKnife lets the next tap through only then). */
    protected static void click(View v) {
        v.performClick();
        // Runs the posted main-looper work so handlers triggered by the tap finish before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a SlideView's thumb to its end, as the driver does. */
    protected static void slide(View v) {
        // All three events share one timestamp. The move and up go 10 px past the view's width so
        // the thumb reaches the end.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, v.getWidth() + 10, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth() + 10, 1, 0));
    }

    /** The row at the adapter position of a list (a RecyclerView or a view holding one), laid out as on screen. */
    protected static View row(View list, int position) {
        // Descends into the last ViewGroup child at each level, so the RecyclerView must lie on
        // that last-child path.
        while (!(list instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup) {
                    list = group.getChildAt(i);
                }
            }
        }
        // A fixed 480×2000 layout makes the RecyclerView bind rows without a real window. Only
        // positions that fit in that height get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The reply's data object (empty when data is no object); fails on an error reply. */
    protected static JSONObject ok(JSONObject reply) {
        // 10000 is the only success code accepted; any other reply fails the test and shows the
        // whole reply.
        if (reply.getIntValue("returnCode") != 10000) {
            throw new AssertionError(reply.toJSONString());
        }
        String data = reply.getString("data");
        // Data that is not a JSON object, such as a plain uuid string, gives an empty object.
        // Callers needing such strings read the reply with call instead.
        return data.startsWith("{") ? JSON.parseObject(data) : new JSONObject();
    }

    /** A form POST to the stand-in with the driver's token; the reply's envelope. */
    protected JSONObject call(String path, String... keyValues) {
        try {
            // Keys are written as given and only values are URL-encoded, so keys must already be
            // form-safe.
            StringBuilder form = new StringBuilder("token=" + token);
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            // setDoOutput makes the connection send a POST with the form as its body.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // Any I/O or parse failure turns into an AssertionError, so a server problem fails the
            // test rather than being skipped.
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
