/*
 * One long scenario in which each step starts from the screen state the one before left. The
 * helpers share state through fields. carpool is the home controller, which pickArea and detail
 * stop as if another screen covered it and back restarts. routeDetail is the detail intent publish
 * captured, which detail opens. publishing is the fragment tap marks as unhurried before each
 * click. What each publish stored is read back from the server through route and call.
 */
package com.bravevel.driver.carpool;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.main.Ui;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.carpool.CarpoolFragment;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.driver.widget.tablayout.SegmentTabLayout;
import com.bravevel.network.RetrofitRequestTool;
import com.bravevel.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布行程：拼车司机登录后，拼车首页选起点、终点（选区域页），发布现在出发的行程，在行程详情里取消，
 * 再在预约页发布明天的行程，出车听单；有未完成的行程时首页提示进入它。确认页按返回回到首页，首页按两次返回退出；
 * 允许录音后打开听写框。
 */
public class PublishRouteTest extends CarpoolTestBase {

    private ActivityController<CarpoolActivity> carpool;
    private Intent routeDetail;
    private CarpoolFragment publishing;

    @Test
    public void driverPublishesRoutesFromTheCarpoolScreen() {
        // Logs in through the real login screen and builds the carpool home from the intent it
        // started.
        carpool = Robolectric.buildActivity(CarpoolActivity.class, login()).setup();
        waitUntil(() -> carpool.get().findViewById(R.id.rl_home_lay) != null);
        // 系统重建（如转屏）：恢复的页面各只一份，发布页换一次视图也照常
        CarpoolActivity a = carpool.recreate().get();
        assertEquals(4, a.getSupportFragmentManager().getFragments().size());
        publishing = (CarpoolFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_map_container);
        // Detaching and re-attaching destroys and rebuilds the fragment's view, so every later
        // step runs against the second view.
        a.getSupportFragmentManager().beginTransaction().detach(publishing).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(publishing).commitNow();
        // Picking an address needs the opened areas, so nothing is tapped until the fragment stops
        // loading.
        waitUntil(() -> !publishing.isLoading()); // 城市的开通区域加载完
        View home = a.findViewById(R.id.rl_home_lay);
        View confirm = a.findViewById(R.id.rl_confirm_lay);

        pickArea(home.findViewById(R.id.tv_home_origin_address), AddressType.ORIGIN, "福田区");
        // 地图移到起点，钉子跳过后报回中心点：起点所在的开通区域定下来，才能选终点
        waitUntil(() -> {
            // Each poll moves the main looper on by 100 ms, so delayed map callbacks run until the
            // presenter logs that the origin area is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowLog.getLogsForTag("CarpoolPresenter").stream().anyMatch(l -> l.msg.equals("showSelArea setOriginArea"));
        });
        assertEquals("深圳市·福田区", text(home, R.id.tv_home_origin_address));
        pickArea(home.findViewById(R.id.tv_home_dest_address), AddressType.DESTINATION, "南山区");
        waitUntil(() -> confirm.getVisibility() == View.VISIBLE);
        // The confirm panel has its own destination field, separate from the one on home.
        assertEquals("深圳市·南山区", text(confirm, R.id.tv_home_dest_address));

        // 确认页按返回：回到首页，起点留着，终点清空
        a.onBackPressed();
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals("深圳市·福田区", text(home, R.id.tv_home_origin_address));
        assertEquals("", text(home, R.id.tv_home_dest_address));

        // 语音输入终点：先申请录音权限，司机允许后打开听写框
        tap(home.findViewById(R.id.iv_home_dest_voice));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer a permission request by itself, so the grant is recorded and
        // the result is delivered by hand with request code 100.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dictation = ShadowDialog.getLatestDialog();
        assertTrue(dictation.isShowing());
        click(dictation.findViewById(R.id.dictation_close));

        pickArea(home.findViewById(R.id.tv_home_dest_address), AddressType.DESTINATION, "南山区");
        waitUntil(() -> confirm.getVisibility() == View.VISIBLE);

        // 现在出发：发布后到行程详情，在那里取消
        String now = publish(confirm);
        // A leave-now route is stored with typeTime 1; the booked route below is stored with 2.
        assertEquals(1, route(now).getIntValue("typeTime"));
        assertEquals("440304", route(now).getString("originAdcode"));
        DetailRouteActivity detail = detail();
        click(detail.findViewById(R.id.tv_cancel_allroute));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit)); // 确认取消
        waitUntil(detail::isFinishing);
        // Brings home back to the foreground after the detail screen closes.
        back();

        // 预约：明天 9:00 出发
        click(((SegmentTabLayout) home.findViewById(R.id.tl_taxi_home_booking_tab)).getTitleView(1));
        tap(home.findViewById(R.id.tv_home_time));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the date is set here; the time dialog that opens after the date is confirmed
        // supplies 9:00.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        pickArea(home.findViewById(R.id.tv_home_dest_address), AddressType.DESTINATION, "南山区");
        waitUntil(() -> confirm.getVisibility() == View.VISIBLE);
        assertEquals("明天 09:00出发", text(confirm, R.id.tv__book_time));
        String booked = publish(confirm);
        // The same Calendar is moved to tomorrow at 9:00:00.000 local time, so the stored
        // departTime must match to the millisecond. A value keeping the current seconds would
        // fail.
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        assertEquals(2, route(booked).getIntValue("typeTime"));
        assertEquals(tomorrow.getTimeInMillis(), route(booked).getLongValue("departTime"));
        // Opens the detail screen for the intent this publish just captured, then returns home.
        detail();
        back();

        // 出车：听单设置回的是这个行程（没有行程时回空，即收车）
        click(a.findViewById(R.id.tv_on_duty));
        // Going on duty is checked through the log line carrying the current route uuid, which
        // must be the booked route.
        waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("remindSetting success getCurDriverOrderUuid s=" + booked)));
        assertEquals("听单中", text(a.getWindow().getDecorView(), R.id.tv_on_duty));

        // 行程没结束：首页提示进入它，不能再选终点
        waitUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content)
                .equals("您还有一个未完成的订单，是否进入该订单？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit)); // 进入订单
        assertEquals(booked, started(a, DetailRouteActivity.class).getStringExtra("DRIVER_POOL_ORDERUUID"));
        tap(home.findViewById(R.id.tv_home_dest_address));
        assertEquals("存在进行中的订单", ShadowToast.getTextOfLatestToast());

        // 首页一秒内按两次返回退出
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Signs in on the login screen through the carpool channel; the screen it opens. */
    private Intent login() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) login.findViewById(R.id.rb_fragment_login_carpool)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(CARPOOL_DRIVER);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(login, CarpoolActivity.class)) != null);
        // Keeps the new session's token in the base's token field.
        token = RetrofitRequestTool.getToken(new SP(RuntimeEnvironment.getApplication())); // 新登录的 token
        return next[0];
    }

    /** Taps an address field of the carpool screen and picks the named area on the area screen it opens. */
    private void pickArea(View field, AddressType type, String name) {
        tap(field);
        // started() returns the screen home launched; its ADDRESS_TYPE extra must match the field
        // that was tapped.
        Intent open = started(carpool.get(), SelAreaActivity.class);
        assertEquals(type, open.getSerializableExtra(SelAreaActivity.ADDRESS_TYPE));
        // Home is paused and stopped while the area screen is up; back() at the end restarts it.
        carpool.pause().stop();
        SelAreaActivity s = Robolectric.buildActivity(SelAreaActivity.class, open).setup().get();
        View list = s.findViewById(R.id.rv_address_list);
        // A first row reading 福田区 shows the list has loaded before it is scanned.
        waitUntil(() -> text(row(list, 0), R.id.tv_title).equals("福田区"));
        // Rows are scanned in order until the click on the matching one finishes the area screen;
        // the loop has no other exit.
        for (int i = 0; !s.isFinishing(); i++) {
            if (text(row(list, i), R.id.tv_title).equals(name)) {
                click(row(list, i));
            }
        }
        back();
    }

    /** Slides the confirm panel; the new route, whose detail the carpool screen opens. */
    private String publish(View confirm) {
        slide(confirm.findViewById(R.id.slide_view));
        waitUntil(() -> (routeDetail = started(carpool.get(), DetailRouteActivity.class)) != null);
        String uuid = routeDetail.getStringExtra("DRIVER_POOL_ORDERUUID");
        // The server's doing-order must equal the uuid the detail screen was opened with, so the
        // published route is the one stored.
        assertEquals(uuid, call("token/intercity/order/getDriverDoingOrder").getString("data"));
        return uuid;
    }

    /** The route's detail screen as publishing opened it, once it shows the route. */
    private DetailRouteActivity detail() {
        // Home is stopped before the detail screen is built; callers call back() afterwards.
        carpool.pause().stop();
        DetailRouteActivity d = Robolectric.buildActivity(DetailRouteActivity.class, routeDetail).setup().get();
        // The detail has loaded once the seats read 0 taken of 6.
        waitUntil(() -> text(d.getWindow().getDecorView(), R.id.tv_route_seats).equals("坐席:0/6座位"));
        assertEquals("深圳市·福田区", text(d.getWindow().getDecorView(), R.id.tv_home_origin_address));
        return d;
    }

    /** A tap on the carpool screen by a driver taking his time (its fragment drops a tap within 500 ms of the last). */
    private void tap(View v) {
        Ui.unhurried(publishing);
        click(v);
    }

    /** Back on the carpool screen from the one over it. */
    private void back() {
        // restart then resume returns the stopped home screen to the foreground.
        carpool.restart().resume();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
