/*
 * Shows the driver's wage bills: three status tabs, a start and end date, a summary of attendance
 * and paid and unpaid values, and a list that supports refresh and load-more. onCreate binds
 * views, injects the presenter, then sets up the adapter and refresh listener. The presenter
 * drives loading and calls back through the contract methods showBills, appendBills,
 * showPayedInfo, setDateText and setStatus. Tab taps highlight one tab and pass a status code to
 * the presenter, and tapping a row opens that bill's detail screen.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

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
import com.bravevel.driver.module.main.mine.wallet.wages.dagger.DaggerMyWagesComponent;
import com.bravevel.driver.module.main.mine.wallet.wages.dagger.MyWagesModule;
import com.bravevel.driver.module.main.mine.wallet.wagesdetails.WagesDetailActivity;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.dialog.ExSweetAlertDialog;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class MyWagesActivity extends BaseActivity implements MyWagesContract.View {
    
    /**
     * Assigned by inject in onCreate; the refresh listener and onResume both call it, so they rely
     * on onCreate having run.
     */
    @Inject
    MyWagesPresenter presenter;
    
    @BindView(R.id.img_head_left)
    ImageView imageView;
    
    @BindView(R.id.ll_bill_all)
    LinearLayout llBillAll;             //全部
    
    @BindView(R.id.ll_bill_already)
    LinearLayout llBillAlready;         //以支付
    
    @BindView(R.id.tv_time_sart)
    TextView tvTimeStart;               //开始时间
    
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;                 //结束时间
    
    @BindView(R.id.ll_bill_none)
    LinearLayout llBillNone;            //未支付
    
    @BindView(R.id.recyclerview_wages)
    ExRefreshView wagesRecyclerView;
    
    @BindView(R.id.tv_wages_attendance)
    TextView tvPayAttend;           //出勤
    
    @BindView(R.id.tv_wages_already)
    TextView tvPayAlready;          //已支付
    
    @BindView(R.id.tv_wages_notpay)
    TextView tvPayNot;              //未支付
    
    @BindView(R.id.tv_empty)
    TextView tvEmpty;               //列表为空时显示
    
    /**
     * Created in initAdapter; showBills replaces its items and appendBills adds to them.
     */
    MyWagesAdapter adapter;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wages);
        
        // Views are bound before injection and adapter setup because initAdapter and initRefresh
        // call into wagesRecyclerView.
        ButterKnife.bind(this);
        
        // Both the app component and the module wrapping this activity must be set, or build()
        // throws; inject then assigns presenter.
        DaggerMyWagesComponent.builder().setAppComponent(Application.getAppComponent()).setModule(
                new MyWagesModule(this)).build().inject(this);
        initAdapter();
        initRefresh();
    }
    
    
    public void initAdapter() {
        adapter = new MyWagesAdapter(this);
        wagesRecyclerView.setAdapter(adapter);
        wagesRecyclerView.setNestedScrollingEnabled(false);
        wagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter passes the row item as Object, which is cast to BillPayrollEntity, so the
        // adapter must hold only those.
        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object o) {
                onItemClick(position, view, (BillPayrollEntity) o);
            }
        });
        
    }
    
    private void onItemClick(int position, View view, BillPayrollEntity entity) {
        // The detail screen receives only the bill's detail code and detail status.
        WagesDetailActivity.start(this, entity.getBillDetailCode(), entity.getDetailStatus());
    }
    
    private void initRefresh() {
        wagesRecyclerView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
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
        // Highlights the All tab on every resume without calling presenter.setStatus, then lets
        // the presenter start. The presenter can move the highlight afterwards through setStatus.
        llBillAll.setSelected( true );
        presenter.onStart();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }
    
    @OnClick({R.id.ll_bill_all, R.id.ll_bill_already, R.id.ll_bill_none,
            R.id.ll_set_time_start, R.id.ll_set_time_end, R.id.ll_bill_order_tip, R.id.img_head_left})
    public void onClick(View view) {
        // The tab cases clear all three highlights before selecting one, so a single tab stays
        // selected. The codes follow the tab order: All 0, Already 1, None 2, the same mapping
        // setStatus uses below.
        switch (view.getId()) {
            case R.id.ll_bill_all:
                //全部
                resetTabs();
                llBillAll.setSelected(true);
                presenter.setStatus(0);
                break;
            case R.id.ll_bill_already:
                resetTabs();
                llBillAlready.setSelected(true);
                presenter.setStatus(1);
                break;
            case R.id.ll_bill_none:
                resetTabs();
                llBillNone.setSelected(true);
                presenter.setStatus(2);
                break;
            case R.id.ll_set_time_start:
                //开始时间
                presenter.showStartDatePicker(this);
                break;
            case R.id.ll_set_time_end:
                //结束时间
                presenter.showEndDatePicker(this);
                break;
            case R.id.ll_bill_order_tip:
                // 弹窗
                String billArrivalExplain = SysConfigUtils.getInstance().getConfig().getBillArrivalExplain();
                ExSweetAlertDialog sweetDialog = new ExSweetAlertDialog(this);
                sweetDialog.setConfirmText("确定");
                sweetDialog.setTitleText("结算方式");
                sweetDialog.setContentText(billArrivalExplain);
                sweetDialog.show();
                break;
            case R.id.img_head_left:
                this.finish();
                break;
        }
    }
    
    @Override
    public void setDateText(String time, boolean isStart) {
        // A null or empty time leaves the label untouched. Otherwise the string is turned into
        // milliseconds and reformatted as year-month-day with dashes, then written to the start or
        // end label according to isStart.
        if (!TextUtils.isEmpty(time)) {
            String date = TimeUtils.formatTime(TimeUtils.dateToMillis(time), "yyyy-MM-dd");
            Log.v("", "setBillDate time=" + time + ", start=" + isStart + ", setTime=" + date);
            if (isStart) {
                tvTimeStart.setText(date);
            } else {
                tvTimeEnd.setText(date);
            }
        }
    }
    
    @Override
    public void showBills(List<BillPayrollEntity> list) {
        // A null or empty list shows the empty label and hides the list but leaves the adapter's
        // old items in place. Both branches stop the refresh indicator.
        if (list != null && list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            wagesRecyclerView.setVisibility(View.VISIBLE);
            wagesRecyclerView.setRefreshing(false);
            adapter.setAll(list);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            wagesRecyclerView.setVisibility(View.GONE);
            wagesRecyclerView.setRefreshing(false);
        }
    }
    
    @Override
    public void appendBills(List<BillPayrollEntity> list) {
        // A null or empty page adds nothing to the adapter.
        if (list != null && list.size() > 0) {
            adapter.addAll( list );
        }
    }
    
    private void resetTabs() {
        llBillAll.setSelected(false);
        llBillAlready.setSelected(false);
        llBillNone.setSelected(false);

    }
    
    @Override
    public boolean isActive() {
        return false;
    }
    
    @Override
    public void showPayedInfo(BillPayedEntity vo) {
        Log.v("", "refreshPayData startLoadBill a=" + vo.getAttendanceDay() + ", getAlreadyPay=" + vo.getAlreadyPay() + ", getDidNotPay=" +vo.getDidNotPay());
        // A null attendance value shows 0, and an empty or null paid or unpaid text also shows 0;
        // each value gets the 天 suffix. For example, attendance 22 gives "22天" and an alreadyPay
        // of "" gives "0天".
        tvPayAttend.setText((vo.getAttendanceDay() == null ? 0 : vo.getAttendanceDay()) + "天");
        tvPayAlready.setText((TextUtils.isEmpty(vo.getAlreadyPay()) ? 0 : vo.getAlreadyPay()) + "天");
        tvPayNot.setText((TextUtils.isEmpty(vo.getDidNotPay()) ? 0 : vo.getDidNotPay()) + "天");
    }

    @Override
    public void setStatus(int status) {
        // Lets the presenter move the highlight without a tap; a code other than 0, 1 or 2 leaves
        // all three tabs unselected after resetTabs.
        resetTabs();
        switch (status) {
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
