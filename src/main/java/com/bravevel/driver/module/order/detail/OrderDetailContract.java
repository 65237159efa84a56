package com.bravevel.driver.module.order.detail;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.module.vo.PassengerVO;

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
        // 显示Loading
        void showLoading();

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


        // 显示完成
        void showCompleted();

        // 显示订单取消
        void showCanceled();

        // 隐藏Loading
        void hideLoading();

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

        // 跳转费用详情界面
        void showCostDetail();

        // 显示导航
        void showNavigation();

        // 显示空白
        void showEmpty();
    }

    /**
     * Order data and user actions for the detail screen. The upper group reads and sets order
     * state, and the lower group handles events. handleError takes a boxed Integer, so the code
     * may be null and implementations must allow for it.
     */
    interface Presenter extends IBasePresenter {
        /**
         ************************************************************************************订单数据相关
         */
        // 刷新页面
        void reload();

        // 获取OrderUUID
        String getOrderUuid();

        // 加载订单详情
        void loadOrder(String orderUuid);

        // 获取订单
        OrderVO getOrder();

        /**
         * 设置订单
         *
         * @param vo 订单数据
         */
        void setOrder(OrderVO vo);

        // 获取订单资料
        String getOrderNo();

        /**
         * 设置状态
         *
         * @param status 状态
         */
        void setStatus(int status);

        // 获取订单开始时间
        String getOrderTime();

        // 获取乘客信息
        PassengerVO getPassenger();

        /**
         * 获取订单费用信息
         */
        OrderCostEntity getCost();


        /**
         ************************************************************************************事件处理
         */
        //订单详情
        void loadDetail();


        // 刷新订单
        void setRefreshing(boolean useDialog);

        //拨打乘客电话
        void callPassenger();

        // 订单取消
        void cancel();

        /**
         * 点击按钮
         *
         * @param position 按钮位置
         */
        void selectItem(int position);


        //异常处理
        void handleError(Throwable e, Integer code);

        // 拨打电话
        void dial(String phoneNumber);

        // 完成行程
        void finishOrder();

    }
}
