/*
 * Shared setup for every Robolectric test. One StubServer runs per JVM and its base URL goes to
 * ApiConfig. Static flags are reset before each test, and the Rx schedulers and the default
 * EventBus are cleared after it. Tests drive screens on the main looper, use waitUntil to pump it
 * until results from network threads show up, and use loginAs to sign in through the real user
 * repository.
 */
package com.bravevel.driver;

import android.os.Looper;

import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.main.home.HomeOngoingUtil;
import com.bravevel.utils.security.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import rx.schedulers.Schedulers;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app in Robolectric against the server stand-in of stubs/, started once for the test JVM on a free
 * loopback port before the first Application is created, and pointed at by the app's one address setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** Seed drivers of stubs/stub/server/seed.json (password 123456). */
    protected static final String TAXI_DRIVER = "13800000001";
    protected static final String CARPOOL_DRIVER = "13800000002";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The static field outlives test classes in the JVM, so later classes reuse the running
        // server and the address already set.
        if (server == null) {
            server = StubServer.start(0);
            ApiConfig.setServer(server.baseUrl());
        }
    }

    /**
     * ButterKnife's click listeners share one static switch, turned back on by a message on the main looper; a test
     * that ends before that message runs would leave every later click of the JVM ignored.
     */
    @Before
    public void enableButterKnifeClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The home page's "order still under way" dialog keeps a static flag that only its dismissal clears (new orders
     * don't pop up while it is set); a test that ends with that dialog open would leave it set for the whole JVM.
     */
    @Before
    public void noOngoingOrderDialog() {
        HomeOngoingUtil.setOngoing(false);
    }

    /**
     * Screens are never destroyed here: work they keep running on Rx's threads (a poll every few seconds) ends with the
     * test, and they leave the app-wide EventBus, so events of later tests (a pushed order) reach only their own screens.
     */
    @After
    public void stopBackgroundWork() {
        Schedulers.reset();
        // With the static default cleared, the next EventBus.getDefault() builds a new bus that
        // has no subscribers.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive from other threads); a condition that
     * throws (a row or dialog view not there yet) does not hold yet, and its last failure is thrown at the time-out.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked only after each attempt, so the condition is always tried at
        // least once, and once more after the time-out passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            RuntimeException notYet = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are retried; an AssertionError thrown by the condition
                // escapes at once.
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                if (notYet != null) {
                    throw notYet;
                }
                throw new AssertionError("timed out");
            }
            // Runs the tasks posted to the main looper so far, delivering replies that other
            // threads have queued; the 20ms sleep gives those threads time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in through the app's own repository, as LoginPresenter does, so screens start logged in. */
    protected static DriverEntity loginAs(String mobile) {
        HashMap<String, String> info = new HashMap<>();
        info.put("mobile", EncryptionUtil.base64Encode(mobile));
        info.put("password", EncryptionUtil.base64Encode("123456"));
        // toBlocking().first() waits on this thread for the reply, so the session is in place when
        // this returns, and a failed request throws here.
        return Application.getAppComponent().getUserRepository().reqLogin(info).toBlocking().first();
    }
}
