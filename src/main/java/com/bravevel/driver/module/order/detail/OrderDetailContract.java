package com.bravevel.driver.module.order.detail;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.OrderVO;

/**
 * 功能:订单详情状态控制
 */
public interface OrderDetailContract {

    /**
     * Display side of the order detail screen. Its methods show or hide things. showPrice takes
     * the text and the numeric amount as separate values, and showOrderInfo takes the order number
     * alongside the full OrderVO.
     */
    interface View extends IBaseView<Presenter> {

        /**
         ************************************************************************************界面操作
         */
        // 确认出发
        void showConfirmDepartDialog();

        // 显示价格
        void showPrice(String price, double amount);

        // 显示电话
        void showPhone(String phoneNumber);

        /**
         * 显示状态
         *
         * @param status 状态描述
         */
        void showStatus(String status);


        // 隐藏隐私号码获取中
        void hideSecretNumberProgress();

        // 订单完成后通知并关闭页面
        void finishAfterOrderSuccess();

        // 确认收款
        void showCashReceivedDialog();

        // 显示Toast提示
        void showToast(String msg);

        // 显示订单数据
        void showOrder(OrderVO vo);

        /**
         * 显示订单编号
         *
         * @param orderNumber 订单编号
         * @param vo          订单信息
         */
        void showOrderInfo(String orderNumber, OrderVO vo);


        // 显示余额
        void showBalance(double balance);

        // 显示隐私号码获取中
        void showSecretNumberProgress();

        // 隐藏二维码加载框
        void hideQrLoading();

        // 显示二维码加载框
        void showQrLoading();
    }

    /**
     * Order data and user actions for the detail screen (OrderDetailFragment calls these).
     */
    interface Presenter extends IBasePresenter {
        /**
         ************************************************************************************订单数据相关
         */
        void setOrderUuid(String orderUuid);

        // 获取OrderUUID
        String getOrderUuid();

        // 设置订单
        void setOrderVO(OrderVO vo);

        // 获取订单
        OrderVO getOrderVO();

        String getPassengerPhone();

        // 是否按计价规则计费
        boolean getFareType();

        // 司机端车费
        double getDrvTotalFare();

        /**
         ************************************************************************************事件处理
         */
        // 刷新订单
        void refreshOrder();

        // 确认出发
        void confirmDepart();

        // 确认收到现金
        void confirmCashPay(int isPumping);

        // 催乘客付款
        void hurryPay();

        // 支付完成
        void confirmPaid();

        // 支付二维码
        void getWXPayQRCode();

        // 隐私号码联系乘客
        void reqHidePhoneNumber(String orderUuid);
    }
}
