/*
 * Pairs the trip screen's view and presenter. The presenter starts, resumes, ends or finishes a
 * trip, and the view receives the success and failure callbacks.
 */
package com.bravevel.driver.module.immediate;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.module.vo.OrderVO;

public interface ImmediateContract {
    interface View extends IBaseView<Presenter>{

        void onStartSuccess(String orderUuid);

        void onStartFailure();

        void onEndSuccess(OrderVO vo);

        void showEndState();

        /**
         * In ImmediateActivity this hands control back to the presenter's endTrip with the view's
         * current order number.
         */
        void endTrip();

        void onEndFailure();
    }
    interface Presenter extends IBasePresenter{

        /**
         * Takes the whole order because no order number exists before the start. endTrip and
         * finishTrip take only the number, and resumeTrip takes nothing.
         */
        void startTrip(ISRealTimeOrderEntity order);

        void endTrip(String orderUuid);

        void finishTrip(String orderUuid);

        //获取司机当前经纬度位置
        LatLng getCurrentLocation();

        void resumeTrip();
    }
}
