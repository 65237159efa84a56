/*
 * Reads the current user's stored order-listening type and saves a new type to the server together
 * with the driver's position and area code. onStart pushes the stored type to the view.
 * saveSetting wraps the request in a loading view, then calls onSettingSaved on success or shows a
 * network error on failure.
 */
package com.bravevel.driver.module.order.setting;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.OrderListenerEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 功能:听单设置
 */
public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {

    DutyRepository dutyRepository;
    UserRepository userRepository;
    OrderSettingContract.View view;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository, OrderSettingContract.View view) {
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showRemindType(getRemindType());
    }

    @Override
    public int getRemindType() {
        // The setting is looked up by the user uuid. When nothing is stored, the literal 1 is
        // returned.
        OrderListenerEntity entity = dutyRepository.getListenerSetting(userRepository.getUserUuid());
        return entity == null ? 1 : entity.getRemindType();
    }

    @Override
    public void saveSetting(int remindType) {
        LatLng latLng = userRepository.getLatLng();
        // When no position is known, 0 is sent for both latitude and longitude and the request
        // still goes out.
        double lat = latLng == null ? 0 : latLng.latitude;
        double lng = latLng == null ? 0 : latLng.longitude;
        // The subscription goes into the shared subscriptions collection. The loading view is
        // shown on subscribe and hidden after either success or error.
        subscriptions.add(dutyRepository.remindSetting(LocUtils.getInstance().getAdCodeValue(), lat, lng, remindType)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.onSettingSaved(),
                        throwable -> showNetworkError2(throwable, R.string.network_error, view, userRepository)));
    }
}
