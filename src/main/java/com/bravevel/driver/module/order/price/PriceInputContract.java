/*
 * Pairs the view and the presenter of the fare entry screen. The presenter loads the fare items
 * and the order, submits the entered fare with highway, bridge and parking amounts, continues
 * service and requests a privacy number. It reports each result to the view through the matching
 * callback.
 */
package com.bravevel.driver.module.order.price;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.module.vo.PassengerVO;

/**
 * 功能:输入车费
 */
public interface PriceInputContract {

    interface View extends IBaseView<Presenter> {

        // 显示乘客信息
        void showPassenger(PassengerVO passengerVO);

        // 显示费用明细
        void showCost(OrderCostEntity costEntity);

        // 确认车费成功
        void onOrderComplete(OrderVO orderVO, double realPrice);

        // 滑块复位
        void resetSlideView();

        // 显示起终点
        void showAddressInfo(OrderVO orderVO);

        // 订单状态变化
        void onOrderStatusChanged(OrderVO orderVO);

        // 继续服务成功
        void onOrderUpdated(OrderVO orderVO);

        // 隐私号码获取中
        void showProgressDialog();

        /**
         * Closes the dialog opened by showProgressDialog once the privacy number request ends.
         */
        void hideProgressDialog();

        // 隐私号码获取成功
        void showPhoneNumber(String phoneNumber);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        // 费用明细
        void loadFareItems();

        // 提交车费
        void updateFare(String fareStr, double highwayFare, double bridgeFare, double parkingFare);

        void loadOrderDetail();

        // 继续服务
        void contToServer();

        void requestSecretPhone(String orderUuid);
    }
}
