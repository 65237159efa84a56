/*
 * Drives a wages-pool screen. It loads a wallet summary and a paged list of bills, both filtered
 * by a bill status and by a start/end date range that defaults to the 90 days ending now.
 * loadFirstPage resets the page cursor to 1 and sets it to 2 on success; loadMore asks for the
 * current page and advances the cursor only on success. The date pickers accept a new start or end
 * only if start stays strictly before end, and then reload both the list and the summary. All
 * requests are added to the inherited subscriptions, and results go to the view.
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayedEntity;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.driver.widget.DatePickerView;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WagesPoolPresenter extends BasePresenter implements WagesPoolContract.Presenter {

    private WagesPoolContract.View view;

    /**
     * Sent with every list request and passed to view.selectTab on start. A new status only
     * arrives through applyBillStatus, which also reloads page 1.
     */
    private int billStatus = 0;
    /**
     * Both dates are kept as strings in the "yyyy年MM月dd日 HH:mm" pattern and converted with
     * TimeUtils.dateToMillis on each request. They stay empty until initDates runs.
     */
    private String startDate = "";
    private String endDate = "";
    UserRepository userRepository;
    OrderRepository orderRepository;
    private static final String TAG = "WagesPoolPresenter";

    @Inject
    public WagesPoolPresenter(WagesPoolContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The wallet request does not read the dates, so it may start first. initDates must run
        // before applyBillStatus because the list request reads startDate and endDate when it is
        // built.
        loadWalletBills();
        initDates();
        applyBillStatus(billStatus);

        view.selectTab(billStatus);
    }

    private void initDates() {
        String format = "yyyy年MM月dd日 HH:mm";
        endDate = TimeUtils.getCurrentTime(format);

        // The pattern stops at minutes, so formatting drops seconds from both dates, and the start
        // is 90 days before the current minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());
        // 60 * 60 * 24 * 90 * 1000 90天
        startDate = simpleDateFormat.format(new Date(date.getTime() - 7776000000l));
    }

    /**
     * Shared by tab selection and both date callbacks, so any filter change restarts the list at
     * page 1 with the current dates.
     */
    private void applyBillStatus(int billStatusIn) {
        billStatus = billStatusIn;
        loadFirstPage();
    }

    private void loadWalletBills() {
        Log.v(TAG, "getWalletBillPool");

        subscriptions.add(userRepository.getWalletBillPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> onWalletBillLoaded(o),
                        e -> onWalletBillFailed(e)));
    }

    private void onWalletBillLoaded(String str) {
        Log.v(TAG, "getWalletBillPool success str=" + str);

        // "attendance" holds a nested JSON string. It is parsed both as a bean and as a
        // JSONObject, so three fields can be copied over explicitly.
        String serverTime = JSON.parseObject(str).getString("attendance");
        JSONObject newJson = JSON.parseObject(serverTime);
        BillPayedEntity entity;
        // A missing or empty attendance value is passed to the view as a null entity.
        if(TextUtils.isEmpty(serverTime)) {
            view.showPayData((BillPayedEntity)null);
        }else {
            entity = JSON.parseObject(serverTime, BillPayedEntity.class);
            Integer date = newJson.getInteger("attendanceDay");
            String alreadyPay = newJson.getString("alreadyPay");
            String unPay = newJson.getString("didNotPay");
            // Sets attendanceDay, alreadyPay and didNotPay from the raw JSON, overriding whatever
            // the bean mapping assigned to them.
            entity.setAttendanceDay(date);
            entity.setAlreadyPay(alreadyPay);
            entity.setDidNotPay(unPay);

            view.showPayData(entity);
        }
    }

    private void onWalletBillFailed(Throwable e) {
        Log.v(TAG, "getWalletBillPool fail");

        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //region 数据加载
    private int page;

    @Override
    public void loadFirstPage() {
        // A refresh always restarts at page 1. The following loadMore relies on onRefreshSuccess
        // having set page to 2.
        page = 1;
        Log.v(TAG, "refresh getBillPayrollStrPool nowPage=" + page);

        // The arguments are the page, the user UUID, the start and end dates in millis, and
        // billStatus. The loading view is shown on subscribe and hidden after success or error.
        subscriptions.add(userRepository.getBillPayrollStrPoolStr(page, userRepository.getUserUuid(), TimeUtils.dateToMillis(startDate), TimeUtils.dateToMillis(endDate), billStatus)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showRefreshLoading())
                .doAfterTerminate(() -> hideRefreshLoading())
                .subscribe(o -> onRefreshSuccess((List) o),
                        e -> onRefreshFailed(e)));
    }

    private void showRefreshLoading() {
        view.showLoadingView(true);
    }

    private void hideRefreshLoading() {
        view.hideLoadingView();
    }

    private void onRefreshSuccess(List obj) {
        // The next loadMore asks for the second page.
        page = 2;
        Log.v(TAG, "refresh getBillPayrollStrPool-Str success entity=" + JSON.toJSONString(obj));

        view.showBills(obj);
    }

    private void onRefreshFailed(Throwable e) {
        Log.v(TAG, "refresh getBillPayrollStrPool-Str fail");

        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
    //endregion

    //region 加载更多
    @Override
    public void loadMore() {
        Log.v(TAG, "loadMore getBillPayrollStrPool nowPage=" + page + ", "
                + "useruuid=" + userRepository.getUserUuid()
                + "");

        // Requests the current page with the same user, dates and billStatus as loadFirstPage.
        // Page only advances in onLoadMoreSuccess, so a failed page is fetched again.
        subscriptions.add(userRepository.getBillPayrollStrPoolStr(page, userRepository.getUserUuid(), TimeUtils.dateToMillis(startDate), TimeUtils.dateToMillis(endDate), billStatus)
                .map(o -> toList((List) o))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadMoreLoading())
                .doAfterTerminate(() -> hideLoadMoreLoading())
                .subscribe(o -> onLoadMoreSuccess((List) o),
                        e -> onLoadMoreFailed(e))
        );
    }

    private static List toList(List entities) {
        return  entities;
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(true);
    }

    private void hideLoadMoreLoading() {
        view.hideLoadingView();
    }

    /**
     * Advances only here. For example, after a refresh the cursor is 2, and a successful loadMore
     * fetches page 2 and leaves it at 3.
     */
    private void onLoadMoreSuccess(List entities) {
        Log.v(TAG, "loadMore getBillPayrollStrPool success entities=" + JSON.toJSONString(entities));
        page++;
        view.appendBills(entities);
    }

    private void onLoadMoreFailed(Throwable e) {
        Log.v(TAG, "loadMore getBillPayrollStrPool fail");
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
    //endregion

    //region 主要交互响应
    @Override
    public void selectBillType(int typeIn) {
        applyBillStatus(typeIn);
    }

    @Override
    public void pickStartDate(Context context) {
        openStartDatePicker(context);
    }

    @Override
    public void pickEndDate(Context context) {
        openEndDatePicker(context);
    }
    /**
     * Reads the user info stored locally; no request is made.
     */
    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }


    //endregion
    //region 内部实现
    private void openStartDatePicker(Context context) {
        // Today's time is used only as the picker's initial value when startDate is empty. The
        // selectable years run from three years back to the current year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        String current = simpleDateFormat.format(new Date(date.getTime()));
        Calendar calendar = Calendar.getInstance();
        new DatePickerView(context,
                true,
                date2 -> onStartDateChanged(date2),
                TextUtils.isEmpty(startDate) ? current : startDate,
                calendar.get(Calendar.YEAR) - 3,
                calendar.get(Calendar.YEAR));
    }

    /**
     * An invalid range leaves both the view and startDate unchanged. startDate must be set before
     * applyBillStatus because the reload reads it.
     */
    private void onStartDateChanged(String time) {
        boolean ok = isValidDateRange(time, endDate);

        if (!ok)
            return;

        view.setBillDate(time, true);

        this.startDate = time;
        //noinspection WrongConstant
        applyBillStatus(billStatus);
        loadWalletBills();
    }

    /**
     * Mirrors the start picker, but the initial value falls back to the current time whenever
     * endDate is empty.
     */
    private void openEndDatePicker(Context context) {
        String format = "yyyy年MM月dd日 HH:mm";
        String currentTime = TimeUtils.getCurrentTime(format);
        Calendar calendar = Calendar.getInstance();
        new DatePickerView(context,
                false,
                date1 -> onEndDateChanged(date1),
                TextUtils.isEmpty(endDate) ? currentTime : endDate,
                calendar.get(Calendar.YEAR) - 3,
                calendar.get(Calendar.YEAR));
    }

    /**
     * Validates against the stored startDate before storing the new end, then reloads the list and
     * summary the same way as a start-date change.
     */
    private void onEndDateChanged(String time) {
        boolean ok = isValidDateRange(startDate, time);

        if (!ok)
            return;

        view.setBillDate(time, false);

        this.endDate = time;
        //noinspection WrongConstant
        applyBillStatus(billStatus);
        loadWalletBills();
    }

    /**
     * The check is strict, so choosing an end in the same minute as the start fails: both convert
     * to the same millis, the toast is shown, and false is returned.
     */
    private boolean isValidDateRange(String start, String end) {
        long startTime = TimeUtils.dateToMillis(start);
        long endTime = TimeUtils.dateToMillis(end);

        Log.v(TAG, "setBillDate start=" + start + ", end=" + end
                + ", startTime=" + startTime + ", endTime=" + endTime);

        boolean ok = startTime < endTime;

        if (!ok)
            ToastUtil.getInstance().show("结束时间需要大于开始时间");

        return ok;
    }
    //endregion
}
