/*
 * Loads a driver's wage data: a summary of attendance and paid and unpaid amounts, plus a paged
 * bill list filtered by a status code and a date range. onStart fetches the summary, sets a 90-day
 * default range and loads the first page. Status and date changes update the shared filter fields
 * and reload from page 1, and date changes also reload the summary. Every request is added to
 * subscriptions and answers reach the screen through the view.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.driver.widget.DatePickerView;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyWagesPresenter extends BasePresenter implements MyWagesContract.Presenter {

    UserRepository userRepository;
    MyWagesContract.View view;

    /**
     * Next page number to request. It is 1 during a refresh, 2 once a refresh succeeds, and rises
     * by one after each successful loadMore.
     */
    private int pageIndex;
    /**
     * Status code sent with every page request; it starts at 0.
     */
    private int status = 0;
    private String startDate = "";
    private String endDate = "";

    @Inject
    public MyWagesPresenter(UserRepository userRepository, MyWagesContract.View view){
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadWalletBills();
        // Must run before the refresh calls, because refresh reads startDate and endDate to build
        // its request.
        initDefaultDate();
        changeStatus(status);
        view.setStatus(status);
        refresh();
    }

    // Default range: from 90 days ago until now
    private void initDefaultDate() {
        endDate = TimeUtils.getCurrentTime("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        // 7776000000 ms = 90 days × 86,400,000 ms per day, so the start lies 90 days before the
        // end.
        startDate = format.format(new Date(date.getTime() - 7776000000L));
    }

    /**
     * Stores the filter and reloads from page 1. The date handlers also call it with an unchanged
     * status so the list follows the new range.
     */
    private void changeStatus(int newStatus) {
        status = newStatus;
        refresh();
    }

    private void loadWalletBills() {
        subscriptions.add(userRepository.getWalletBillPool(userRepository.getUserUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(this::parseBillPayed, this::onBillPayedError));
    }

    private void parseBillPayed(final String json) {
        // The "attendance" field is parsed on its own. It becomes a BillPayedEntity and also a
        // JSONObject, from which attendanceDay, alreadyPay and didNotPay are copied onto the
        // entity.
        String attendance = JSON.parseObject(json).getString("attendance");
        JSONObject object = JSON.parseObject(attendance);
        Log.v("", "loadpayData startLoadBill entity=" + json);

        BillPayedEntity billPayedEntity = JSON.parseObject(attendance, BillPayedEntity.class);
        Integer attendanceDay = object.getInteger("attendanceDay");
        String alreadyPay = object.getString("alreadyPay");
        String didNotPay = object.getString("didNotPay");
        billPayedEntity.setAttendanceDay(attendanceDay);
        billPayedEntity.setAlreadyPay(alreadyPay);
        billPayedEntity.setDidNotPay(didNotPay);

        view.showPayedInfo(billPayedEntity);
    }

    private void onBillPayedError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refresh() {
        // Restarting at page 1 makes the result replace the list through showBills instead of
        // being appended.
        pageIndex = 1;
        Log.v("", "refresh startLoadBill nowPage=" + pageIndex);
        // The date strings are converted to millis on each call, so the latest picker values
        // apply.
        subscriptions.add(userRepository
                .getBillPayrollStrPool(pageIndex, userRepository.getUserUuid(), TimeUtils.dateToMillis(startDate), TimeUtils.dateToMillis(endDate), status)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::onRefreshFinished)
                .subscribe(this::onRefreshSuccess,this::onRefreshError));
    }

    void showRefreshLoading(){
        view.showLoadingView(true);
    }

    void onRefreshFinished(){
        view.hideLoadingView();
    }

    private void onRefreshSuccess(List<BillPayrollEntity> list) {
        Log.v("", "refresh startLoadBill success");
        // After page 1 arrives, the next loadMore asks for page 2. If the refresh fails, pageIndex
        // stays at 1.
        pageIndex = 2;
        view.showBills(list);
    }

    private void onRefreshError(Throwable error) {
        Log.v("", "refresh startLoadBill fail");
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadMore() {
        Log.v("", "loadMore startLoadBill nowPage=" + pageIndex);
        subscriptions.add(userRepository
                .getBillPayrollStrPool(pageIndex, userRepository.getUserUuid(), TimeUtils.dateToMillis(startDate), TimeUtils.dateToMillis(endDate), status)
                .map(list -> list)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoadMoreLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onLoadMoreSuccess,this::onLoadMoreError));
    }

    void showLoadMoreLoading(){
        view.showLoadingView(true);
    }

    void advancePage(){
        // The request has already used the current pageIndex. The increment makes the following
        // loadMore fetch the next page; a failed page is fetched again.
        ++pageIndex;
    }

    private void onLoadMoreSuccess(List<BillPayrollEntity> list) {
        Log.v("", "loadMore startLoadBill success");
        advancePage();
        view.appendBills(list);
    }

    private void onLoadMoreError(Throwable error) {
        Log.v("", "loadMore startLoadBill fail");
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void setStatus(int status) {
        changeStatus(status);
    }

    @Override
    public void showStartDatePicker(Context context) {
        openStartDatePicker(context);
    }

    @Override
    public void showEndDatePicker(Context context) {
        openEndDatePicker(context);
    }

    @Override
    public DriverEntity getDriverInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    private void openStartDatePicker(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        // 2592000000 ms is 30 days. This value is the picker's initial date only when startDate is
        // empty; otherwise the current start is shown. The picker offers years from three years
        // before the current one up to the current one.
        String dateStr = format.format(new Date(date.getTime() - 2592000000L));

        Calendar calendar = Calendar.getInstance();

        new DatePickerView(context, true, this::applyStartDate, !TextUtils.isEmpty(startDate)? startDate : dateStr, calendar.get(Calendar.YEAR) - 3, calendar.get(Calendar.YEAR));
    }


    private void applyStartDate(String date) {
        // The new start must be strictly earlier than the current end. If it is, the label, the
        // field, the list and the summary are all updated; otherwise only the toast shows and
        // nothing changes.
        if(isValidRange(date, endDate)){
            view.setDateText(date, true);
            startDate = date;
            changeStatus(status);
            loadWalletBills();
        }
    }

    private void openEndDatePicker(Context context) {
        String dateStr = TimeUtils.getCurrentTime("yyyy年MM月dd日 HH:mm");

        Calendar calendar = Calendar.getInstance();

        new DatePickerView(context, false, this::applyEndDate, !TextUtils.isEmpty(endDate) ? endDate : dateStr, calendar.get(Calendar.YEAR) - 3, calendar.get(Calendar.YEAR));
    }

    private void applyEndDate(String date) {
        // Same check in the other direction: the chosen end must be strictly later than the stored
        // start before anything is updated.
        if(isValidRange(startDate, date)) {
            view.setDateText(date, false);
            endDate = date;
            changeStatus(status);
            loadWalletBills();
        }
    }

    /**
     * Both strings go through TimeUtils.dateToMillis and are compared strictly. A start and end of
     * the same minute give equal times, so the method shows the toast and returns false.
     */
    private boolean isValidRange(String start, String end){
        long startTime = TimeUtils.dateToMillis(start);
        long endTime = TimeUtils.dateToMillis(end);
        Log.v("", "setBillDate start=" + start + ", end=" + end + ", startTime=" + startTime + ", endTime=" + endTime);
        if( startTime < endTime) {
            return true;
        }else{
            ToastUtil.getInstance().show("结束时间需要大于开始时间");
            return false;
        }
    }
}
