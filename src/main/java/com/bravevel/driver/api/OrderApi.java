/*
 * Retrofit service for the single-trip order flow: listing and checking orders, step calls from
 * wait and depart through arrive, checkout and cancel, fares, payments and complaints. Relative
 * paths resolve under the base URL's path, while those beginning with /api/driver/token go
 * straight to the host root. finishOrder and arriveOrder splice the caller's apiPath into the URL;
 * Retrofit percent-encodes a slash in it and throws when it is null. Many calls post a
 * caller-built map as form fields, and a null key or value in such a map makes Retrofit throw
 * before sending.
 */
package com.bravevel.driver.api;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Absolute and relative paths are mixed here, so creating this interface from a Retrofit instance
 * with a different base path moves only the relative calls.
 */
public interface OrderApi {

    /**
     * 获取最新可抢订单信息
     */
    @POST("order/canVie")
    Observable<NewOrderEntity> getCanVieOrder();

    /**
     * 获取订单列表
     *
     * @param nowPage 当前页码
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<List<OrderSummaryEntity>> getOrderList(@Field("nowPage") int nowPage);

    /**
     * 获取实时单点亮状态
     *
     * @param typeTime 判读类型  1橙色   2绿色 3或者其他   熄灭
     * @param type     2- 按钮切换 3-订单状态切换
     */
    @FormUrlEncoded
    @POST("/api/driver/token/have/type/time")
    Observable<ISRealTimeOrderEntity> getRealtimeOrderStatus(@Field("typeTime") int typeTime, @Field("type") int type);

    /**
     * 检查订单状态
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("order/vie/check")
    Observable<OrderCheckEntity> checkOrderVie(@Field("orderUuid") String orderUuid);

    /**
     * 获取订单信息
     *
     * @param orderUuid
     * @param versionCode 版本编号，用于统一端判断司机当前的版本是否需要更新
     */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<OrderEntity> getOrderDetail(@Field("orderUuid") String orderUuid,
                                           @Field("versionCode") int versionCode);

    /**
     * 获取南粤行微信交易地址
     *
     * @param orderUuid
     * @param payType   支付类型 1为微信 2为支付宝 3为现金
     * @param terminal  交易终端类型 1为手机 2为pad
     */
    @FormUrlEncoded
    @POST("/api/driver/token/pay/nanyue/sweep/tradeUrl")
    Observable<String> getNanyueTradeUrl(@Field("orderUuid") String orderUuid, @Field("payType") int payType, @Field("terminalType") int terminal);

    /**
     * 结束运输
     *
     * @param apiPath
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("{apiPath}/finish.yueyue")
    Observable<String> finishOrder(@Path("apiPath") String apiPath, @Field("orderUuid") String orderUuid);

    /**
     * 到达目的地
     *
     * @param apiPath
     * @param orderUuid
     * @param tripDistance
     */
    @FormUrlEncoded
    @POST("{apiPath}/arrive.yueyue")
    Observable<String> arriveOrder(@Path("apiPath") String apiPath, @Field("orderUuid") String orderUuid, @Field("tripDistance") double tripDistance);

    /**
     * 投诉乘客
     *
     * @param orderUuid  订单UUID
     * @param totalScore 评价标准
     * @param complaint  投诉理由
     */
    @FormUrlEncoded
    @POST("order/complain/add")
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid, @Field("commentTag") String totalScore, @Field("remark") String complaint);

    /**
     * Posts the caller's map to order/vie, next to checkOrderVie's order/vie/check, and reads the
     * reply as a full OrderEntity.
     */
    @FormUrlEncoded
    @POST("order/vie")
    Observable<OrderEntity> viewOrder(@FieldMap HashMap<String, String> params);

    /**
     * Map values are Objects and are sent in their string form, for example a Double 113.25 as
     * "113.25".
     */
    @FormUrlEncoded
    @POST("order/receiveDestUpdate")
    Observable<String> updateReceiveDest(@FieldMap Map<String, Object> params);

    /**
     * Has no parameters, so there is no form encoding and the POST goes out with an empty body.
     */
    @POST("order/homepage/status")
    Observable<OrderHomeStatusEntity> getHomepageStatus();

    @FormUrlEncoded
    @POST("order/complain/status")
    Observable<ComplainResultEntity> getComplainStatus(@Field("orderUuid") String orderUuid);

    /**
     * Shares its name with DriverApiCarPool.confirmOrder, but it posts to order/confirm with a
     * free-form map instead of two order ids.
     */
    @FormUrlEncoded
    @POST("order/confirm")
    Observable<OrderEntity> confirmOrder(@FieldMap HashMap<String, String> params);

    @POST("order/manual/receive")
    Observable<String> manualReceive();

    @FormUrlEncoded
    @POST("order/fare/detail")
    Observable<OrderCostEntity> getFareDetail(@Field("orderUuid") String orderUuid);

    /**
     * The map becomes the form body, and the reply stays a raw String, unlike getAsnOrder, which
     * parses an OrderEntity.
     */
    @FormUrlEncoded
    @POST("order/asn/refuse")
    Observable<String> refuseAsn(@FieldMap HashMap<String, String> params);

    /**
     * 取消订单的时候获取取消描述
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("order/cancelDescription.yueyue")
    Observable<CancelDesEntity> getCancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 调度单接单，获取调度的订单信息
     */
    @FormUrlEncoded
    @POST("order/asn")
    Observable<OrderEntity> getAsnOrder(@FieldMap HashMap<String, String> params);

    /**
     * 获取实时费用
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("specialOrder/getRealtimeFare.yueyue")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/pickup")
    Observable<OrderEntity> pickupOrder(@FieldMap HashMap<String, String> params);

    /**
     * 获取订单费用
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("specialOrder/orderFare.yueyue")
    Observable<OrderCostEntity> getOrderFare(@Field("orderUuid") String orderUuid);

    /**
     * The pickup, wait, depart, arrive and checkout calls all return their reply parsed as
     * OrderEntity rather than as a raw String.
     */
    @FormUrlEncoded
    @POST("order/wait")
    Observable<OrderEntity> waitOrder(@FieldMap HashMap<String, String> params);

    /**
     * 检测该手机是否关联账号
     *
     * @param driverMobile
     */
    @FormUrlEncoded
    @POST("/api/driver/token/have/drivertypetime")
    Observable<String> checkDriverTypeTime(@Field("driverMobile") String driverMobile);

    @FormUrlEncoded
    @POST("order/depart")
    Observable<OrderEntity> departOrder(@FieldMap HashMap<String, String> params);

    /**
     * 获取微信支付二维码
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("/api/driver/token/pay/wx/sweep/tradeUrl")
    Observable<WXPayQRCodeEntity> getWxTradeUrl(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/arrive")
    Observable<OrderEntity> markArrived(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/checkout")
    Observable<OrderEntity> checkoutOrder(@FieldMap HashMap<String, String> params);

    /**
     * Unlike the neighbouring step calls, the cancel reply is left as an unparsed String.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<String> cancelOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/fare/received")
    Observable<String> confirmFareReceived(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/orderSuccess")
    Observable<String> reportOrderSuccess(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/confirmFare")
    Observable<OrderEntity> confirmFare(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/fare/urge")
    Observable<String> urgeFare(@FieldMap HashMap<String, String> params);

    /**
     * The three tradeUrl calls differ in path and reply type. Only the wx one is parsed into
     * WxpayInfo; the balance and alipay ones return raw Strings.
     */
    @FormUrlEncoded
    @POST("pay/balance/tradeUrl")
    Observable<String> payBalanceTradeUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WxpayInfo> getWxPayInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> getAlipayTradeUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/lateBilling")
    Observable<OrderEntity> lateBilling(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("order/contToServer")
    Observable<OrderEntity> contToServer(@FieldMap HashMap<String, String> params);

    /**
     * dispatch/complete is outside the order/ prefix, but it still resolves under the base URL's
     * path because it has no leading slash.
     */
    @FormUrlEncoded
    @POST("dispatch/complete")
    Observable<String> completeDispatch(@FieldMap HashMap<String, String> params);

    /**
     * 创建一个强制定位的订单
     */
    @FormUrlEncoded
    @POST("/api/driver/token/order/immediate")
    Observable<OrderEntity> createImmediateOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 强制修改目的地
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/api/driver/token/order/immediateupd")
    Observable<UploadEndPositionEntity> updateImmediatePosition(@FieldMap HashMap<String, Object> params);
}
