/*
 * Shows a driver's wage bills with a tab filter (all, transferred, not transferred), a start and
 * end date range, and attendance and pay totals. onCreate binds the views, injects a presenter
 * that receives this activity as its view, then sets up the list and its refresh listener. After
 * that the presenter drives the screen through the View callbacks (showBills, appendBills,
 * showPayData, setBillDate, selectTab), while taps, date picks, pull-to-refresh and load-more are
 * forwarded to it. onResume highlights the "all" tab and calls presenter.onStart(); onDestroy
 * calls presenter.onDetach().
 */
package com.bravevel.driver.module.mainpool.minepool.wagespool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.BillPayrollPoolEntity;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayedEntity;
import com.bravevel.driver.module.mainpool.minepool.wagesdetailpool.WagesDetailPoolActivity;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class WagesPoolActivity extends BaseActivity implements WagesPoolContract.View {

    @BindView(R.id.ll_bill_all)
    LinearLayout llBillAll;
    @BindView(R.id.ll_bill_already)
    LinearLayout llBillAlready;
    @BindView(R.id.ll_bill_none)
    LinearLayout llBillNone;
    @BindView(R.id.tv_time_sart)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recyclerview_wages)
    ExRefreshView wagesRecyclerView;
    @BindView(R.id.img_head_left)
    ImageView imageView;
    @BindView(R.id.tv_wages_attendance)
    TextView tvPayAttend;
    @BindView(R.id.tv_wages_already)
    TextView tvPayAlready;
    @BindView(R.id.tv_wages_notpay)
    TextView tvPayNot;

    @Inject
    WagesPoolPresenter presenter;
    WagesPoolAdapter adapter;

    /**
     * Starts the screen with a bare intent carrying no extras, so the screen has no arguments
     * beyond what the presenter loads itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WagesPoolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wages_pool);
        // Binding must run before initRecyclerView(), which uses the bound wagesRecyclerView;
        // injection hands the module this activity as the contract view.
        ButterKnife.bind(this);
        DaggerWagesPoolComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WagesPoolModule(this)).build().inject(this);

        initRecyclerView();
        initRefreshListener();
    }

    public void initRecyclerView() {
        adapter = new WagesPoolAdapter(this);
        wagesRecyclerView.setAdapter(adapter);
        wagesRecyclerView.setNestedScrollingEnabled(false);
        wagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter passes the item as Object; the cast holds because the adapter only ever
        // holds BillPayrollPoolEntity items.
        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object o) {
                onItemClick(position, view, (BillPayrollPoolEntity) o);
            }
        });
    }

    /**
     * Logs the driver type, or an empty string when the presenter has no driver, then opens the
     * detail screen with the bill's detail code and status.
     */
    private void onItemClick(int position, View view, BillPayrollPoolEntity entity) {
        Log.v("WagesPoolActivity", " driverType=" + (presenter.getDriver() == null ? "" : presenter.getDriver().type));
        WagesDetailPoolActivity.start(this, entity.getBillDetailCode(), entity.getDetailStatus());
    }


    /**
     * Pull-to-refresh restarts from the first page, while scrolling to the end asks the presenter
     * for the next page; results come back through showBills and appendBills.
     */
    private void initRefreshListener() {
        wagesRecyclerView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("WagesPoolActivity", "onResume");
        // Selects the "all" tab before presenter.onStart(), which may then report data and a tab
        // through the View callbacks.
        llBillAll.setSelected(true);
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    /**
     * Each tab case clears all three tabs, selects one and passes its code (0 all, 1 transferred,
     * 2 not transferred) to the presenter, the same codes selectTab accepts; the date cases pass
     * this activity as the Context for the picker.
     */
    @OnClick({R.id.ll_bill_all, R.id.ll_bill_already, R.id.ll_bill_none,
            R.id.ll_set_time_start, R.id.ll_set_time_end, R.id.ll_bill_order_tip, R.id.img_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left: // 返回
                finish();
                break;
            case R.id.ll_bill_all: // 全部
                resetTabSelection();
                llBillAll.setSelected(true);
                presenter.selectBillType(0);
                break;
            case R.id.ll_bill_already: // 已转账
                resetTabSelection();
                llBillAlready.setSelected(true);
                presenter.selectBillType(1);
                break;
            case R.id.ll_bill_none: // 没有转账
                resetTabSelection();
                llBillNone.setSelected(true);
                presenter.selectBillType(2);
                break;
            case R.id.ll_set_time_start: // 开始时间
                presenter.pickStartDate(this);
                break;
            case R.id.ll_set_time_end: // 结束时间
                presenter.pickEndDate(this);
                break;
            case R.id.ll_bill_order_tip: // 结算方式
                // The tip case shows the configured settlement explanation text in a dialog with a
                // single confirm button.
                String txtExplain = SysConfigUtils.getInstance().getConfig().getBillArrivalExplain();
                ExSweetAlertDialog exSweetAlertDialog = new ExSweetAlertDialog(this);
                exSweetAlertDialog.setConfirmText("确定");
                exSweetAlertDialog.setTitleText("结算方式");
                exSweetAlertDialog.setContentText(txtExplain);
                exSweetAlertDialog.show();
                break;
        }
    }

    /**
     * Null or empty text is ignored, leaving the field's previous value; otherwise the text is
     * parsed through TimeUtils.dateToMillis and shown as yyyy-MM-dd in the start or end field
     * chosen by isStart.
     */
    public void setBillDate(String text, boolean isStart) {
        if (!TextUtils.isEmpty(text)) {
            String time = TimeUtils.formatTime(TimeUtils.dateToMillis(text), "yyyy-MM-dd");
            Log.v("", "setBillDate time=" + text + ", start=" + isStart + ", setTime=" + time);
            if (isStart) {
                tvTimeStart.setText(time);
            } else {
                tvTimeEnd.setText(time);
            }
        }

    }

    /**
     * A non-empty list replaces the adapter's contents; a null or empty list shows the empty text
     * and hides the list without clearing the adapter. Both branches stop the refresh indicator.
     */
    public void showBills(List<BillPayrollPoolEntity> entityList) {
        if (null != entityList && entityList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            wagesRecyclerView.setVisibility(View.VISIBLE);
            wagesRecyclerView.setRefreshing(false);
            adapter.setAll(entityList);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            wagesRecyclerView.setVisibility(View.GONE);
            wagesRecyclerView.setRefreshing(false);
        }
    }

    /**
     * Adds to the rows already shown; null or empty input is ignored, and the refresh state is
     * left unchanged here.
     */
    public void appendBills(List<BillPayrollPoolEntity> entityList) {
        if (null != entityList && entityList.size() > 0) {
            adapter.addAll(entityList);
        }
    }

    private void resetTabSelection() {
        llBillAll.setSelected(false);
        llBillAlready.setSelected(false);
        llBillNone.setSelected(false);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showPayData(BillPayedEntity data) {
        // A null entity leaves the totals as they were. A null attendance count shows "0天", and an
        // empty paid or unpaid value shows "0天" as well.
        if (null != data) {
            Log.v("", "refreshPayData startLoadBill a=" + data.getAttendanceDay() + ", getAlreadyPay=" + data.getAlreadyPay() + ", getDidNotPay=" + data.getDidNotPay());
            int attend = data.getAttendanceDay() == null ? 0 : data.getAttendanceDay().intValue();
            tvPayAttend.setText(attend + "天");
            String pyaed = TextUtils.isEmpty(data.getAlreadyPay()) ? "0" : data.getAlreadyPay();
            tvPayAlready.setText(pyaed + "天");
            String pyaNot = TextUtils.isEmpty(data.getDidNotPay()) ? "0" : data.getDidNotPay();
            tvPayNot.setText(pyaNot + "天");
        }
    }

    @Override
    public void selectTab(int type) {
        resetTabSelection();
        switch (type) {
            case 0:
                llBillAll.setSelected(true);
                break;
            case 1:
                llBillAlready.setSelected(true);
                break;
            case 2:
                llBillNone.setSelected(true);
                break;
        }
    }
}
