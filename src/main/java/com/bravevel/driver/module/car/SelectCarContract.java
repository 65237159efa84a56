/*
 * Pairs the select-car view and presenter: the presenter loads and submits the plate and exposes
 * the stored driver, while the view shows the plate and reacts once the server confirms the
 * switch.
 */
package com.bravevel.driver.module.car;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;

/**
 * 选择车辆
 */
public interface SelectCarContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 当前使用的车辆（车牌号），没有时为空串
         */
        void showCurrentCar(String plateNum);

        /**
         * 服务器已切换到所选车辆
         */
        void onCarSelected();
    }

    interface Presenter extends IBasePresenter {

        void loadCurrentCar();

        void selectCar(String vehicleNo);

        DriverEntity getUserInfo();
    }
}
