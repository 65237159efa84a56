/*
 * Tests the help center and the listening self-check it opens. The help center takes a driver type
 * extra and shows the FAQ list, contact rows and, for the taxi driver, the self-check row. The
 * self-check screen's duty text is compared with what the duty repository reports, then checked
 * again after the status is flipped.
 */
package com.bravevel.driver.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.module.main.mine.help.HelpCenterActivity;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckActivity;
import com.bravevel.driver.module.main.mine.help.problem.ProblemActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends SettingTestBase {

    /**
     * The driver type goes in the LOGIN_DRIVER_TYPE extra; the tests pass 1 with the taxi driver
     * signed in and 4 with the carpool driver.
     */
    static HelpCenterActivity open(int driverType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class)
                .putExtra("LOGIN_DRIVER_TYPE", driverType);
        return Robolectric.buildActivity(HelpCenterActivity.class, intent).setup().get();
    }

    /** The FAQ list comes from the server; a question opens its page; the service phone is dialled. */
    @Test
    public void faqOpensProblemPage() {
        loginAs(TAXI_DRIVER);
        // Blocks until the system config request completes, before the help center is opened.
        user().sysConfig().toBlocking().first();
        HelpCenterActivity a = open(1);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tag).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_listener_check).getVisibility());
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt(0) has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("怎样出车听单", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        click(first);
        Intent problem = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemActivity.class.getName(), problem.getComponent().getClassName());
        ProblemActivity page = Robolectric.buildActivity(ProblemActivity.class, problem).setup().get();
        assertEquals("怎样出车听单", ((HeadView) page.findViewById(R.id.head_view)).getTitleView().getText().toString());
        // The problem page's title is the question clicked, and its web view loads an HTML path on
        // the server.
        assertEquals(server.baseUrl() + "h5/faq-duty.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(a.findViewById(R.id.rl_contact_customer_service));
        assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());
        // online service needs the IM sign-in, which can't be had here: the driver is told so
        click(a.findViewById(R.id.rl_advice_feedback));
        waitUntil(() -> "无法联系客服，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An intercity driver has no listening self-check. */
    @Test
    public void carpoolDriverHasNoListenerCheck() {
        loginAs(CARPOOL_DRIVER);
        assertEquals(View.GONE, open(4).findViewById(R.id.rl_listener_check).getVisibility());
    }

    /** The self-check shows the listening status the server holds, and checks again on demand. */
    @Test
    public void listenerCheckShowsDutyStatus() {
        loginAs(TAXI_DRIVER);
        HelpCenterActivity help = open(1);
        click(help.findViewById(R.id.rl_listener_check));
        Intent check = shadowOf(help).getNextStartedActivity();
        assertEquals(ListenerCheckActivity.class.getName(), check.getComponent().getClassName());

        DutyRepository duty = Application.getAppComponent().getDutyRepository();
        // The expected status is read from the server first. The screen must then show the
        // matching text, and the network line must show normal.
        boolean on = "1".equals(duty.reqDutyStatus(true).toBlocking().first());
        ListenerCheckActivity a = Robolectric.buildActivity(ListenerCheckActivity.class, check).setup().get();
        TextView status = a.findViewById(R.id.tv_check_duty);
        waitUntil(() -> a.getString(on ? R.string.check_duty_on : R.string.check_duty_off).equals(status.getText().toString()));
        assertEquals(a.getString(R.string.check_normal), ((TextView) a.findViewById(R.id.tv_check_network)).getText().toString());
        // The status is flipped through the repository, and the check button must then show the
        // new state. The finally block flips it back, so a failed assertion still leaves the
        // driver's duty status as it was.
        try {
            (on ? duty.reqOffDuty() : duty.reqOnDuty(true)).toBlocking().first();
            click(a.findViewById(R.id.btn_check));
            waitUntil(() -> a.getString(on ? R.string.check_duty_off : R.string.check_duty_on).equals(status.getText().toString()));
        } finally {
            (on ? duty.reqOnDuty(true) : duty.reqOffDuty()).toBlocking().first();
        }
    }
}
