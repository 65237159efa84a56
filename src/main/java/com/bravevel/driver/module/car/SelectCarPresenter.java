/*
 * Serves the select-car screen from UserRepository. The current plate is read from the locally
 * stored driver, and a submitted plate goes to the server through an Rx call whose subscription is
 * added to the inherited subscriptions collection.
 */
package com.bravevel.driver.module.car;

import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.TypeUtil;

import javax.inject.Inject;

/**
 * 选择车辆：显示当前车辆，提交司机输入的车牌号
 */
public class SelectCarPresenter extends BasePresenter implements SelectCarContract.Presenter {

    SelectCarContract.View view;
    UserRepository userRepository;

    @Inject
    public SelectCarPresenter(SelectCarContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadCurrentCar() {
        DriverEntity driver = userRepository.getUserInfoFromLocal();
        // With no stored driver an empty string is passed rather than null.
        view.showCurrentCar(driver == null ? "" : TypeUtil.getValue(driver.vehicleNo));
    }

    @Override
    public void selectCar(String vehicleNo) {
        // Blank input never reaches the server; the activity trims first, so "   " arrives here as
        // "" and shows the empty-plate toast.
        if (TextUtils.isEmpty(vehicleNo)) {
            view.toast(R.string.select_car_empty);
            return;
        }
        // The loading view appears on subscribe and is hidden after success or error alike; only
        // success calls onCarSelected, and errors go to showNetworkError2.
        subscriptions.add(userRepository.selectCar(vehicleNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> view.onCarSelected(),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public DriverEntity getUserInfo() {
        return userRepository.getUserInfoFromLocal();
    }
}
