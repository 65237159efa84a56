/*
 * Declares the order operations that OrderRepository implements: one cache write and a long list
 * of requests, each returning an RxJava Observable of one response type. In that implementation
 * only the two reqOrderDetail forms touch local storage, and every other method is answered by the
 * remote source. Parameter names here do not always match those in the implementation, so
 * arguments are tied by position.
 */
package com.bravevel.driver.data.order;

import com.bravevel.driver.data.entity.CancelDesEntity;
import com.bravevel.driver.data.entity.ComplainResultEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.NewOrderEntity;
import com.bravevel.driver.data.entity.OrderCheckEntity;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.entity.OrderHomeStatusEntity;
import com.bravevel.driver.data.entity.OrderSummaryEntity;
import com.bravevel.driver.data.entity.UploadEndPositionEntity;
import com.bravevel.driver.data.entity.WXPayQRCodeEntity;
import com.bravevel.driver.data.entity.WxpayInfo;
import com.bravevel.driver.data.entity.carpool.BillPoolPoolEntity;
import com.bravevel.driver.data.entity.carpool.ScanNotifyEntity;
import com.bravevel.driver.data.params.SaveOrderParam;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;

/**
 * 本地数据 + 远程数据
 */
public interface OrderSource {

    /**
     * Write side of the cache; the repository's reqOrderDetail forms call the local source's
     * cacheOrder directly rather than this method.
     */
    void cacheOrder(OrderEntity order);

    //首页状态
    Observable<OrderHomeStatusEntity> reqHomeStatus();


    //历史订单列表
    Observable<List<OrderSummaryEntity>> reqOrderList(int page);


    //新订单
    Observable<NewOrderEntity> reqNewOrder();

    //抢单
    Observable<OrderEntity> reqGrab(HashMap<String, String> token);

    /**
     * 抢单验证
     */
    Observable<OrderCheckEntity> reqGrabCheck(String token);

    /**
     * 接单
     */
    Observable<OrderEntity> acceptOrder(HashMap<String, String> fieldMap);

    /**
     * 拒单
     */
    Observable<String> refuseOrder(HashMap<String, String> fieldMap);

    /**
     * 接受重新分配
     */
    Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> fieldMap);

    /**
     * 订单详情
     */
    Observable<OrderEntity> reqOrderDetail(String token);

    /**
     * 根据强制刷新标志获取订单详情
     */
    Observable<OrderEntity> reqOrderDetail(String orderId, boolean forceUpdate);

    Observable<OrderEntity> reqPickUpPas(String token);

    Observable<OrderEntity> reqDepart(String token);

    Observable<OrderEntity> lateBilling(String orderId);

    Observable<OrderEntity> reqGeton(String token);

    /**
     * The double in second place is named serial_number here but latitude in OrderRepository; it
     * is forwarded unchanged in that position.
     */
    Observable<OrderEntity> reqArrive(String token, double serial_number, int type);

    Observable<String> reqSpecialArrive(String token, double serial_number);

    Observable<OrderEntity> reqUpdateFare(HashMap<String, String> fieldMap);

    Observable<String> reqFinish(String token);

    /**
     * 取消订单
     */
    Observable<String> reqCancelOrder(String token, int type,
    String reason);

    /**
     * 投诉
     */
    Observable<String> reqComplainOrder(String token, String driverComplainType,
                                        String driverComplaintDetail);

    /**
     * Named orderId here and token in OrderRepository; the value is forwarded by position.
     */
    Observable<String> rushFare(String orderId);

    /**
     * 订单是否被投诉
     */
    Observable<ComplainResultEntity> isComplain(String token);

    /**
     * 取消订单原因
     */
    Observable<CancelDesEntity> cancelDescription(String token);


    //微信获取支付信息
    Observable<WxpayInfo> payByWechat(String orderId, String couponId);
    //支付宝获取支付信息
    Observable<String> payByAlipay(String orderId);
    //余额获取支付信息
    Observable<String> payByBalance(String orderId);

    Observable<OrderCostEntity> reqFareItems(String orderId);


    //实时计价
    Observable<OrderCostEntity> getRealtimeFare(String orderId);

    Observable<OrderCostEntity> orderFare(String orderId);

    //确认费用
    Observable<OrderEntity> confirmFare(HashMap<String, String> fieldMap);

    //完成订单
    Observable<String> completeOrder(String orderId);

    Observable<String> orderSuccess(String orderId);

    Observable<OrderEntity> contToServer(String orderId);

    Observable<String> dispatchComplete(HashMap<String, String> fieldMap);

    /**
     * Takes Object-valued fields, unlike the String-valued maps of acceptOrder or confirmFare, so
     * non-string values can be sent.
     */
    Observable<OrderEntity> orderRealTime(HashMap<String, Object> fieldMap);

    Observable<String> orderDriverType(String driverId);

    Observable<ISRealTimeOrderEntity> isRealTimeOrder(int cityId, int orderType);

    Observable<WXPayQRCodeEntity> getWXPayQRCode(String uuid);

    /**
     * uuid here is orderId in OrderRepository; serialNumber and payMethod follow in that order.
     */
    Observable<String> getNYPayQRCode(String uuid, int serialNumber, int payMethod);

    /**
     * 上传结束位置
     */
    Observable<UploadEndPositionEntity> uploadEndPosition(HashMap<String, Object> holder);

    Observable<String> immediateOrderUpdate(@FieldMap Map<String, Object> fieldMap);

    /**
     * 司机手动接单
     */
    Observable<String> manualReceive();

    /**
     * 获取司机订单列表
     */
    Observable<String> getDriverOrderPool(int pageNo, int pageSize, int driverId);

    /**
     * The only method taking a SaveOrderParam object rather than loose fields or a map; it is
     * forwarded whole.
     */
    Observable<String> makeDriverOrder(SaveOrderParam saveOrderParam);

    /**
     * 司机 正在执行的订单
     */
    Observable<String> getDriverDoingOrder();

    Observable<String> driverOrderByUuid(String uuid);


    /**
     * 司机 取消订单
     */
    Observable<String> driverOrderCancel(String orderId);

    Observable<String> driverOrderAllArrive(String orderId);

    /**
     * OrderRepository names these four slots uuid, minutes, miles and driverID; values move by
     * position, the String first and three ints after.
     */
    Observable<String> queryOrderOnTheWay(String driverId, int orderType, int orderId, int type);

    Observable<String> driverConfirm(String driverId, String orderId);

    /**
     * OrderRepository names these slots uuid and driverId; the values move by position.
     */
    Observable<String> cancelPassOrder(String driverId, String orderId);

    /**
     * orderStatus is an int forwarded as given; no range is enforced on this path.
     */
    Observable<String> updatePassOrderStatus(String orderId, String driverId, int orderStatus);

    Observable<String> encryptionMobile(String orderId, int type, String userId, String orderUuid);

    /**
     * Same arguments as encryptionMobile with an int power inserted second, which shifts type to
     * third place.
     */
    Observable<String> encryptionMobileByType(String orderId, int power, int type, String userId, String orderUuid);

    Observable<String> passOrderByUuid(String orderUuid, String toAcceptDriverId);

    Observable<String> getEntBusiness(int driverId);

    /**
     * OrderRepository names these four slots type, x, y and accuracy; callers must match the
     * positions, since the names differ.
     */
    Observable<String> driverLocation(int orderId, double occasion, double longitude, double latitude);

    /**
     * OrderRepository names the last two slots reason and cancelId.
     */
    Observable<String> addCancelReason(String orderId, String typeDa, String type);

    /**
     * 评论
     */
    Observable<String> comment(String orderId, String type, String driverServiceIdentifyId,
                               File image);

    /**
     * Remote-only detail lookup; unlike reqOrderDetail it has no cache-first or force-update form.
     */
    Observable<OrderEntity> reqOrderDetailPool(String uuid);

    Observable<List<BillPoolPoolEntity>> passOrderList(String driverId);

    Observable<List<ScanNotifyEntity>> getScanNotify();
}
