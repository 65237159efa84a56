/*
 * Helpers the wallet tests share on top of ServerTestBase: clicks that run the main looper
 * afterwards, a real-time wait past the app's tap guard, readers for text and started screens, and
 * lookups into lists. driver, imgCodes and newImgUuid reach the server's private store by
 * reflection through field. driver returns the live record and imgCodes a copy, so a test can read
 * and change server data directly.
 */
package com.bravevel.driver.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.ServerTestBase;

import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the wallet tests: clicks as the driver makes them and a look at what the server holds (a tall screen, so lists show their rows). */
@Config(qualifiers = "w360dp-h1600dp")
abstract class WalletTestBase extends ServerTestBase {

    /** A click, then the looper runs (ButterKnife lets the next click through afterwards). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver's next tap comes after the app's 500 ms guard against double taps (a real-time clock). */
    static void laterTap() {
        // 600 ms is the 500 ms guard plus a 100 ms margin.
        long t = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > t);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call consumes one start,
        // while the peek used in the waits leaves it for this call.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The list inside a refresh view. */
    static RecyclerView list(View refresh) {
        // Only direct children are searched, and the first list found wins.
        ViewGroup g = (ViewGroup) refresh;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) g.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** The list shows at least n rows holding the view (a refresh list's footer holds none). */
    static boolean shows(RecyclerView list, int n, int id) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children count, so rows outside the screen are missed.
            rows += list.getChildAt(i).findViewById(id) == null ? 0 : 1;
        }
        return rows >= n;
    }

    /** The server's record of a driver (fields starting with _ stay on the server). */
    static JSONObject driver(String mobile) {
        // Returns the record held in the store, not a copy, so a test's changes are what the
        // server answers with; the first driver with that mobile wins.
        for (Object d : ((Map<?, ?>) field("drivers")).values()) {
            if (mobile.equals(((JSONObject) d).getString("mobile"))) {
                return (JSONObject) d;
            }
        }
        throw new AssertionError(mobile);
    }

    /** The image captchas the server has handed out and not yet used: uuid -> the code drawn on it. */
    static Map<String, String> imgCodes() {
        Map<String, String> out = new HashMap<>();
        // Copied under the store's lock; callers get the copy, not the live map.
        synchronized (server.store) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) field("codes")).entrySet()) {
                if (e.getKey().toString().startsWith("img:")) {
                    // The "img:" prefix is cut off: a key "img:x" gives "x".
                    out.put(e.getKey().toString().substring(4), (String) e.getValue());
                }
            }
        }
        return out;
    }

    /** The captcha handed out since the uuids seen, or null. */
    static String newImgUuid(Set<String> seen) {
        // With several new captchas, the one returned depends on HashMap order.
        for (String uuid : imgCodes().keySet()) {
            if (!seen.contains(uuid)) {
                return uuid;
            }
        }
        return null;
    }

    private static Object field(String name) {
        try {
            // getDeclaredField sees only fields of the store's own class, not inherited ones.
            Field f = server.store.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(server.store);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
