/*
 * Lists the driver's bill records page by page for a chosen date or date range and a type (all,
 * income or spending), with totals shown in the date table. The query is held in pageNumber,
 * dateType, startDate, endDate and currentType. Each user action (tab change, date pick, pull to
 * refresh, load more) changes some of these fields and calls presenter.loadBills with all five.
 * The presenter answers through showBills, which updates the totals and replaces or appends rows
 * depending on loadMode.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.bravevel.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.bravevel.driver.module.vo.BillVO;
import com.bravevel.driver.widget.SwitchTable;
import com.bravevel.driver.widget.XScrollView;
import com.bravevel.utils.NumberUtil;

import javax.inject.Inject;

public class BillActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BillContract.View, SwitchTable.DateListener,XScrollView.XScrollViewListener{

    @Inject
    BillPresenter presenter;
    //UI

    @BindView(R.id.swipe_refresh_layout)
    android.support.v4.widget.SwipeRefreshLayout swipe_refresh_layout;

    //账单
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;

    //全部，收入，支出
    @BindView(R.id.tab)
    TabLayout tab;

    //切换日期视图
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.switch_table)
    SwitchTable switch_table;//日期表格
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    final int TAB_TYPE_ONE =1;
    final int TAB_TYPE_TWO =2;

    /**
     * Type codes passed to loadBills; currentType is only ever assigned one of these three
     * constants.
     */
    final String TYPE_ALL ="0";
    final String TYPE_INCOME ="1";
    final String TYPE_SPENDING ="2";


    /**
     * Page numbers start at 1. A new query resets this to 1, and onLoadMore raises it by one.
     */
    int pageNumber =1;
    /**
     * The value is 1 when a single date is queried and 2 for a range; the tv_switch button also
     * toggles it between these two.
     */
    int dateType=1;
    String currentType = TYPE_ALL;
    final int DEFAULT_PAGE_SIZE_FLAG = 0;

    final int DEFAULT_DATE_TYPE= 1;
    /**
     * Only onRefresh and onLoadMore set this field; tab and date changes leave it at whatever the
     * last refresh or load more set.
     */
    int loadMode = 0;//0-新的刷新，1-加载更多

    LinearLayoutManager layoutManager ;
    BillRecordAdapter adapter;
    String startDate ;
    String endDate ;

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);

        // initViews must run before the first load, since showBills uses the adapter and the views
        // it sets up.
        initViews();
        DaggerBillComponent.builder().setAppComponent(Application.getAppComponent())
                .setModule(new BillModule(this)).build().inject(this);

        // The first query covers one SwitchTable month, with start equal to end, page 1, dateType
        // 1 and type all.
        startDate = switch_table.getMonth();
        endDate = startDate;
        // Only valid after the inject call above has set the presenter.
        presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
    }

    private void initViews() {
        scroll_view.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
        //全部，收入，支出
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order above: 0 is all, 1 is income, 2 is spending.
                switch (tab.getPosition()) {
                    case 0:
                        currentType = TYPE_ALL;
                        break;
                    case 1:
                        currentType = TYPE_INCOME;
                        break;
                    case 2:
                        currentType = TYPE_SPENDING;
                        break;
                }

                // Rows are cleared and paging restarts so the new type's page 1 does not mix with
                // the old type's rows.
                adapter.clearData();
                pageNumber =1;
                presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //切换日期表格
        switch_table.setDateListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new BillRecordAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                if (!isFastClick()) {
                    //需要做2次点击间隔的处理
                    if (dateType == DEFAULT_DATE_TYPE) {
                        dateType =2;
                        tv_switch.setText(getResources().getString(R.string.switch_month));
                        switch_table.switchMode(0);
                    } else {
                        dateType =DEFAULT_DATE_TYPE;
                        tv_switch.setText(getResources().getString(R.string.switch_week));
                        switch_table.switchMode(1);
                    }


                }
                break;
        }
    }
    /**
     * 【月份/周】点击日期选中
     * @param view
     * @param date_for_result
     */
    @Override
    public void onSingleDateChanged(TextView view, String date_for_result) {
        adapter.clearData();
        pageNumber = 1 ;
        // A single date always sets dateType back to 1, whatever mode the button left it in.
        dateType =1;
        startDate = date_for_result;
        endDate = startDate;
        presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
    }
    /**
     * 月区间选中
     * @param textView
     * @param startDate_for_result
     * @param endDate_for_result
     */
    @Override
    public void onRangeDateChanged(TextView textView, String startDate_for_result, String endDate_for_result) {
        // A range sets dateType 2 and restarts at page 1.
        adapter.clearData();
        pageNumber = 1 ;
        dateType =2;
        startDate = startDate_for_result;
        endDate = endDate_for_result;
        presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
    }

    /**
     * 加载最新
     */
    @Override
    public void onRefresh() {
        // Refresh keeps the current rows until the response arrives; showBills clears them only if
        // the new page has bills.
        loadMode = 0;
        pageNumber =1;

        presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        loadMode = 1;
        // For example, after page 2 has loaded this asks for page 3, and showBills appends its
        // rows below the existing ones.
        pageNumber ++;
        presenter.loadBills(pageNumber,dateType,startDate,endDate,currentType);
    }

    /**
     * 更新列表
     * @param vo
     */
    @Override
    public void showBills(BillVO vo) {

        Log.v("BillActivity","showBills_vo="+JSON.toJSONString(vo));
        // Each response hides both the pull-to-refresh spinner and the load-more footer.
        hideLoadingView();
        swipe_refresh_layout.setRefreshing(false);//控制下拉最新
        scroll_view.hideFooter();

        //更新总收入，支出
        String total = NumberUtil.formatNumberString(vo.total,true);
        String in = NumberUtil.formatNumberString(vo.inMoney,true);
        String out  = NumberUtil.formatNumberString(vo.outMoney,true);
        // Because currentType only holds one of the three constants, this identity comparison is
        // true exactly when the all tab is selected. That tab shows income and spending
        // separately, and the other tabs show only the total.
        if(currentType ==TYPE_ALL){
            switch_table.getTextViewFirst().setText("收入"+in+"元");
            switch_table.getTextViewFirst().setVisibility(View.VISIBLE);
            switch_table.getTitleView().setText("支出"+out+"元");

        }else{
            switch_table.getTextViewFirst().setVisibility(View.GONE);
            switch_table.getTitleView().setText(total+"元");

        }

        // A null or empty bill list leaves the rows as they are and shows the no-more footer, as
        // when load more goes past the last page.
        if(vo.bills!=null && vo.bills.size()>0){

            // Mode 0 (refresh) replaces the list with this page, and mode 1 (load more) appends to
            // it.
            if(loadMode==0){

                adapter.clearData();
            }
            adapter.addData(vo.bills);
        }else{

            scroll_view.showNoMore();
        }


    }


}
