/*
 * Shared base for order tests that signs in a taxi driver, sets the device location and forces the
 * driver on duty. It offers helpers that create orders and push them through the driver's order
 * endpoints over HTTP. Every order from newOrder is recorded in orders, and putBack ends each one,
 * restores the car and puts the duty status back, so tests can share one server account. All
 * server calls go through call and ok, which turn transport or reply errors into an
 * AssertionError.
 */
package com.bravevel.driver.order;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;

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

/**
 * Taxi driver signed in, located and on duty; orders come from the stand-in's passenger side (stub/order/new) and are moved on
 * by the driver's own endpoints. After each test the driver's orders are ended and the duty is put back.
 */
public abstract class OrderTestBase extends ServerTestBase {

    protected String token;
    /**
     * Duty status as it was before signIn forced the driver on, so putBack can restore it.
     */
    private boolean wasOnDuty;
    /**
     * Plate the driver had at sign-in; drive switches away from it and putBack switches back.
     */
    private String car;
    private boolean carSwitched;
    protected final List<String> orders = new ArrayList<>();

    @Before
    public void signIn() {
        DriverEntity me = loginAs(TAXI_DRIVER);
        token = me.token;
        car = me.vehicleNo;
        // the device's location fix, as LocUtils keeps it
        UserRepository user = Application.getAppComponent().getUserRepository();
        LocationEntity here = new LocationEntity();
        here.lat = 21.27;
        here.lng = 110.36;
        here.adcode = "440802";
        here.address = "国贸大厦";
        user.setCurrentLocation(here);
        user.saveLatLng(new LatLng(here.lat, here.lng));
        // The status is read before going on duty. In the other order it would always read as on,
        // and putBack would leave the driver on duty.
        wasOnDuty = "1".equals(call("token/duty/status").getString("data"));
        call("token/duty/on", "isForce", "1");
    }

    @After
    public void putBack() {
        // Orders below 20400 are cancelled from the passenger side, and those from 20400 up to
        // 40000 are advanced to 40100. Orders already at 40000 or above are left alone.
        for (String uuid : orders) {
            int sub = order(uuid).getIntValue("subStatus");
            if (sub < 20400) {
                call("stub/passenger/cancel", "orderUuid", uuid);
            } else if (sub < 40000) {
                advance(uuid, 40100);
            }
        }
        if (carSwitched) {
            drive(car);
        }
        if (!wasOnDuty) {
            call("token/duty/off");
        }
    }

    /** The driver switches to the car of this plate off duty, as SelectCarActivity does, and goes on duty again; put back after the test. */
    protected void drive(String plate) {
        call("token/duty/off");
        // Blocks until the car switch has finished, so the duty-on request after it runs with the
        // new car.
        Application.getAppComponent().getUserRepository().selectCar(plate).toBlocking().first();
        call("token/duty/on", "isForce", "1");
        carSwitched = true;
    }

    /** A passenger's new order (typeTime 1 real time, 2 appointment). */
    protected String newOrder(int typeTime) {
        String uuid = ok(call("stub/order/new", "typeTime", String.valueOf(typeTime), "originAddress", "国贸大厦",
                "originLat", "21.2707", "originLng", "110.3594", "destAddress", "湛江西站", "destLat", "21.193",
                "destLng", "110.32", "passengerMobile", "13900000009")).getString("orderUuid");
        orders.add(uuid);
        return uuid;
    }

    /** A new order taken by the driver and moved on through the driver's endpoints to the given subStatus. */
    protected String orderAt(int subStatus) {
        String uuid = newOrder(1);
        ok(call("order/confirm", "orderUuid", uuid));
        advance(uuid, subStatus);
        return uuid;
    }

    /**
     * Calls each endpoint whose target status is above the order's current subStatus and no higher
     * than the requested one, rereading the status before every step. Example: an order at 20200
     * advanced to 20400 gets wait and depart only, and a second call with the same target calls
     * nothing.
     */
    private void advance(String uuid, int subStatus) {
        String[][] steps = {{"20200", "order/pickup"}, {"20300", "order/wait"}, {"20400", "order/depart"},
                {"20500", "order/arrive"}, {"30100", "order/checkout"}, {"40100", "order/fare/received"}};
        for (String[] step : steps) {
            int sub = order(uuid).getIntValue("subStatus");
            if (sub < Integer.parseInt(step[0]) && Integer.parseInt(step[0]) <= subStatus) {
                ok(call(step[1], "orderUuid", uuid));
            }
        }
    }

    /** The order as the server holds it. */
    protected JSONObject order(String uuid) {
        return ok(call("order/detail", "orderUuid", uuid));
    }

    protected OrderVO orderVO(String uuid) {
        return order(uuid).toJavaObject(OrderVO.class);
    }

    /** The reply's data object (empty when data is no object); fails on an error reply. */
    protected static JSONObject ok(JSONObject reply) {
        // Any returnCode other than 10000 fails the test, with the whole reply as the message.
        if (reply.getIntValue("returnCode") != 10000) {
            throw new AssertionError(reply.toJSONString());
        }
        String data = reply.getString("data");
        // data is held as a string and only an object-shaped one is parsed. A bare value such as
        // the duty status gives an empty object here, which is why signIn reads it from call's
        // reply instead.
        return data.startsWith("{") ? JSON.parseObject(data) : new JSONObject();
    }

    /** The driver drags the slider's thumb to its end. */
    protected static void slide(View slider) {
        // All three events share one timestamp. They press near the left edge at x=1, move to the
        // slider's full width and release there, so the slider must already be laid out.
        long t = SystemClock.uptimeMillis();
        int end = slider.getWidth();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, end, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, end, 1, 0));
    }

    /** The shown view under root whose text is the given one (null when none). */
    protected static View withText(View root, String text) {
        // Searches depth-first, and the first match in child order wins. A TextView matches only
        // if its text is equal and it and all its ancestors are visible.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A form POST to the stand-in with the driver's token; the reply's envelope. */
    protected JSONObject call(String path, String... keyValues) {
        try {
            // The token comes first, then keyValues read as key/value pairs with each value
            // URL-encoded. An odd count fails on the missing last value.
            StringBuilder form = new StringBuilder("token=" + token);
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read before parsing. An error status makes getInputStream throw,
            // and the catch turns that into a test failure.
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
