/*
 * Sends a page request through UserRepository.reqBills, maps the response with BillVO.createFrom
 * and delivers it to the view; network errors go to showNetworkError2 with the network_error
 * string.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.BillVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 账单：按类型（全部/收入/支出）和日期分页加载，结果交给 View.showBills
 */
public class BillPresenter extends BasePresenter implements BillContract.Presenter {

    /**
     * 每页条数
     */
    static final int PAGE_SIZE = 10;

    private BillContract.View view;
    private UserRepository userRepository;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadBills(int pageNum, int dateType, String startDate, String endDate, String type) {
        Log.v("BillPresenter", "loadBills page=" + pageNum + ", dateType=" + dateType + ", " + startDate + "~" + endDate + ", type=" + type);
        // 单日查询时结束日期与开始日期相同
        subscriptions.add(userRepository.reqBills(pageNum, PAGE_SIZE, startDate, dateType == 1 ? startDate : endDate, type)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(vo -> view.showBills(vo),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }
}
