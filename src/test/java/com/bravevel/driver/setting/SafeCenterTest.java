/*
 * Opens SafeCenterActivity in each of its modes and checks the alarm, trip sharing and number
 * protection against the test server. open passes the mode as the ordinal of a SafeViewType value
 * in SAFE_IN_TYPE, plus an optional order uuid. Server calls run through the fragment in
 * fl_safe_container, and loading reports whether that fragment is still waiting for a reply. The
 * tests poll loading before reading server state.
 */
package com.bravevel.driver.setting;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.configurl.ConfigManager;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.MessageEntity;
import com.bravevel.driver.module.main.safecenter.SafeCenterActivity;
import com.bravevel.driver.module.main.safecenter.SafeViewType;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SafeCenterTest extends SettingTestBase {

    static SafeCenterActivity open(SafeViewType type, String orderUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class)
                .putExtra("SAFE_IN_TYPE", type.ordinal()).putExtra("SAFE_ORDER_UUID", orderUuid);
        return Robolectric.buildActivity(SafeCenterActivity.class, intent).setup().get();
    }

    static String title(SafeCenterActivity a) {
        return ((HeadView) a.findViewById(R.id.head_view)).getTitleView().getText().toString();
    }

    /** The loading dialog is the fragment's: it shows from a request's start to its reply. */
    static boolean loading(SafeCenterActivity a) {
        // The cast requires the container to hold a BaseFragment.
        return ((BaseFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_safe_container)).isLoading();
    }

    /** The alarm shows where the driver is, calls 110 (once the call permission is given) and reports the order's alarm to the server. */
    @Test
    public void alarmCallsPoliceAndReports() {
        loginAs(TAXI_DRIVER);
        located();
        // The alarm report is tied to this order uuid.
        SafeCenterActivity a = open(SafeViewType.SAFE_BAOJING, "order-8001");
        assertEquals(a.getString(R.string.safe_head_title), title(a));
        // The address shown is the allAddress set by located.
        assertEquals("广东省湛江市赤坎区国贸大厦", ((TextView) a.findViewById(R.id.tv_local_address)).getText().toString());

        // no call permission yet: it is asked for, no call is placed
        click(a.findViewById(R.id.tv_liaison_modify_next));
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());

        // Granting the permission and pausing lets the second tap through both the half-second
        // guard and the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        pause();
        click(a.findViewById(R.id.tv_liaison_modify_next));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", call.getDataString());
        // The report's request starts along with the call, and once the fragment stops loading,
        // its reply has arrived.
        waitUntil(() -> !loading(a));
        boolean reported = false;
        // Page 1 of the server's message list should hold an alarm entry whose content names the
        // address.
        for (MessageEntity m : user().getMsgList(1).toBlocking().first()) {
            reported |= "一键报警".equals(m.title) && m.content.contains("国贸大厦");
        }
        assertTrue(reported);
    }

    /** Trip sharing: the switch shows and changes the real-time location setting the server holds. */
    @Test
    public void tripSharingSwitch() {
        loginAs(TAXI_DRIVER);
        // The setting is read first so the test can restore it whatever the server's starting
        // value.
        int before = user().getUserInfoFromRemote().toBlocking().first().realTimeLocation;
        SafeCenterActivity a = open(SafeViewType.SAFE_LOCAL, null);
        assertEquals(a.getString(R.string.safe_head_protect_local), title(a));
        CheckedTextView share = a.findViewById(R.id.check_safe_local);
        waitUntil(() -> !loading(a));
        assertEquals(before == 1, share.isChecked());
        // The finally block taps once more, after a pause, so the server's setting is put back
        // even when the assertion fails.
        try {
            click(share);
            waitUntil(() -> !loading(a));
            // One tap turns 1 into 0 and any other value into 1.
            assertEquals(before == 1 ? 0 : 1, user().getUserInfoFromRemote().toBlocking().first().realTimeLocation);
        } finally {
            pause();
            click(share);
            waitUntil(() -> !loading(a));
        }
        // Two taps bring back the original value.
        assertEquals(before, user().getUserInfoFromRemote().toBlocking().first().realTimeLocation);
    }

    /** Number protection explains itself and opens the security terms. */
    @Test
    public void numberProtectionOpensTerms() {
        loginAs(TAXI_DRIVER);
        // The remote config is loaded first, and the wait polls until ParseUtils holds it, before
        // the screen that links to the terms is opened.
        ConfigManager.getInstance().init(ApiConfig.getConfigUrl());
        waitUntil(() -> ParseUtils.getInstance().getConfig() != null);
        SafeCenterActivity a = open(SafeViewType.SAFE_MOBILE, null);
        assertEquals(a.getString(R.string.safe_head_protect_mobile), title(a));
        click(a.findViewById(R.id.rl_safe_mobile_lay).findViewById(R.id.tv_safe_mobile_rule));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/securityProtocol.html", web.getStringExtra("URL"));
    }
}
