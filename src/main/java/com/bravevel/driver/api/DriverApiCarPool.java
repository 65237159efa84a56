/*
 * Retrofit service interface for the driver's intercity and carpool work: withdrawals, status and
 * location reports, order handling from confirm through cancel, cancel reasons with an optional
 * file, feedback, bank cards, bills and notifications. Every method is a POST on a path without a
 * leading slash, so it resolves under the path of whichever base URL built the proxy. Calls share
 * no state, and each returned Observable issues its own request when subscribed. Many methods
 * return a raw String and leave parsing to the caller, while list and entity return types rely on
 * the converter set on that Retrofit instance.
 */
package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.entity.BillPayrollPoolEntity;
import com.bravevel.driver.data.entity.CoupleHistoryEntity;
import com.bravevel.driver.data.entity.CoupleTagsEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.data.entity.carpool.BillPoolPoolEntity;
import com.bravevel.driver.data.entity.carpool.ScanNotifyEntity;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayrollEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DriverApiCarPool {

    /**
     * 提现-获取提现金额
     *
     * @return 抽成比例、可提现金额、微信或支付宝信息
     */
    @POST("token/intercity/withdraw/getWithdrawAmount")
    Observable<WalletPoolEntity> getWithdrawAmount();

    /**
     * 提现
     *
     * @param withdrawAmount 提现金额
     */
    @FormUrlEncoded
    @POST("token/intercity/withdraw/doWithdraw")
    Observable<String> doWithdraw(@Field("withdrawAmount") double withdrawAmount);

    /**
     * 获取企业业务权限
     *
     * @param cityAdCode
     */
    @FormUrlEncoded
    @POST("token/carpool/getEntBusiness")
    Observable<String> getEntBusiness(@Field("cityCode") int cityAdCode);

    /**
     * 获取司机状态
     *
     * @param adcode
     * @param lat
     * @param lng
     */
    @FormUrlEncoded
    @POST("token/carpool/getDriverStatus")
    Observable<DriverStatusEntity> getDriverStatus(@Field("adcode") int adcode,
                                                   @Field("lat") double lat,
                                                   @Field("lng") double lng);

    /**
     * 上报司机位置
     *
     * @param adcode
     * @param lat
     * @param lng
     */
    @FormUrlEncoded
    @POST("token/upload/driver/location")
    rx.Observable<String> uploadDriverLocation(@Field("adcode") int adcode,
                                               @Field("lat") double lat,
                                               @Field("lng") double lng,
                                               @Field("angle")double angle);

    /**
     * 出发提醒设置
     *
     * @param typeTime
     */
    @FormUrlEncoded
    @POST("token/intercity/remind/setting")
    rx.Observable<String> setRemindSetting(@Field("adcode") int adcode, @Field("lat") double lat, @Field("lng") double lng, @Field("typeTime") int typeTime);

    /**
     * 提现记录
     *
     * @param nowPage
     */
    @FormUrlEncoded
    @POST("token/intercity/withdraw/getWithdrawList")
    rx.Observable<String> getWithdrawList(@Field("nowPage") int nowPage, @Field("size") int size);

    /**
     * 获取我最近的订单信息
     *
     * @param nowPage
     */
    @FormUrlEncoded
    @POST("token/intercity/order/self")
    rx.Observable<String> getSelfOrders(@Field("nowPage") int nowPage, @Field("size") int size, @Field("type") int type);

    /**
     * billDetailCode selects the bill and nowPage the page. Unlike the withdrawal and order lists,
     * this call sends no size field, so the page length is whatever the server uses.
     */
    @FormUrlEncoded
    @POST("token/bill/billDetail")
    rx.Observable<String> getBillDetail(@Field("nowPage") int nowPage, @Field("billDetailCode") String billDetailCode);

    /**
     * 获取正在进行中的订单
     *
     * @param driverOrderUuid
     */
    @FormUrlEncoded
    @POST("token/intercity/order/driverOrderByUuid")
    rx.Observable<String> getDriverOrderByUuid(@Field("driverOrderUuid") String driverOrderUuid);

    /**
     * 跟新订单状态
     *
     * @param passOrderUuid
     */
    @FormUrlEncoded
    @POST("token/intercity/pull/newOrder")
    rx.Observable<String> pullNewOrder(@Field("passOrderUuid") String passOrderUuid, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * 获取顺风车订单信息
     *
     * @param orderUuid
     * @param versionCode 版本编号，用于统一端判断司机当前的版本是否需要更新
     */
    @FormUrlEncoded
    @POST("order/detail")
    rx.Observable<OrderEntity> getOrderDetail(@Field("orderUuid") String orderUuid,
                                              @Field("versionCode") int versionCode);

    /**
     * Uses the same driverOrderUuid key as getDriverOrderByUuid, plus type and paging. Fields are
     * written to the form in parameter order, so ("abc", 1, 1, 10) posts
     * driverOrderUuid=abc&type=1&nowPage=1&size=10.
     */
    @FormUrlEncoded
    @POST("token/intercity/order/queryOrderOnTheWay")
    rx.Observable<String> queryOrderOnTheWay(@Field("driverOrderUuid") String driverOrderUuid,
                                             @Field("type") int type,
                                             @Field("nowPage") int nowPage,
                                             @Field("size") int size);

    /**
     * 获取加密手机
     *
     * @param orderUuid
     * @param keepMinute
     * @param type 乘客订单状态 2已到达 3接到乘客  4开始计费 5计费结束
     * @param secretNo
     * @param subsId
     */
    @FormUrlEncoded
    @POST("token/intercity/order/encryptionMobile")
    rx.Observable<String> encryptMobileWithType(@Field("orderUuid") String orderUuid,
                                     @Field("keepMinute") int keepMinute,
                                     @Field("type") int type,
                                     @Field("secretNo") String secretNo,
                                     @Field("subsId") String subsId);

    /**
     * 获取加密手机
     *
     * @param orderUuid
     * @param keepMinute
     * @param secretNo
     * @param subsId
     */
    @FormUrlEncoded
    @POST("token/intercity/order/encryptionMobile")
    rx.Observable<String> encryptMobile(@Field("orderUuid") String orderUuid,
                             @Field("keepMinute") int keepMinute,
                             @Field("secretNo") String secretNo,
                             @Field("subsId") String subsId);

    /**
     * 确认接单
     *
     * @param orderUuid
     */
    @FormUrlEncoded
    @POST("token/intercity/order/confirm")
    Observable<String> confirmOrder(@Field("driverOrderUuid") String driverOrderUuid, @Field("passOrderUuid") String orderUuid);

    /**
     * 到达/接单/开始计费/计费完成
     *
     * @param driverOrderUuid
     * @param passOrderUuid
     * @param type     2 - 到达 3 - 接单 4 - 开始计费 5 - 计费完成
     */
    @FormUrlEncoded
    @POST("token/intercity/order/updatePassOrderStatus")
    rx.Observable<String> updatePassOrderStatus(@Field("driverOrderUuid") String driverOrderUuid,
                                @Field("passOrderUuid") String passOrderUuid,
                                @Field("type") int type);

    /**
     * 获取登录的节点(查询该用户是否存在)
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("loginType")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);

    /**
     * 添加取消原因
     *
     * @param params
     */
    @Multipart
    @POST("token/intercity/add/cancelReason")
    rx.Observable<String> addCancelReason(@QueryMap HashMap<String, Object> params, @Part MultipartBody.Part file);

    /**
     * 增加银行卡账户
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("token/bill/addDriverBankCard")
    Observable<String> addDriverBankCard(@FieldMap Map<String, Object> params);

    /**
     * 获取司机当前正在执行的拼车订单
     */
    @POST("token/intercity/order/getDriverDoingOrder")
    Observable<String> getDriverDoingOrder();

    /**
     * 获取到账记录
     *
     * @param nowPage
     */
    @FormUrlEncoded
    @POST("token/intercity/withdraw/getDriverAmountIn")
    Observable<String> getDriverAmountIn(@Field("nowPage") int nowPage, @Field("size") int size);

    /**
     * 取消整个订单
     *
     * @param driverOrderUuid
     */
    @FormUrlEncoded
    @POST("token/intercity/order/cancel")
    rx.Observable<String> cancelOrder(@Field("driverOrderUuid") String driverOrderUuid);

    /**
     * 添加意见反馈
     *
     * @param problemDescribe
     */
    @FormUrlEncoded
    @POST("token/add/suggest")
    rx.Observable<String> addSuggest(@Field("problemDescribe") String problemDescribe, @Field("labelUuid") int labelUuid);

    /**
     * 取消乘客订单
     */
    @FormUrlEncoded
    @POST("token/intercity/order/cancelPassOrder")
    rx.Observable<String> cancelPassOrder(@Field("driverOrderUuid") String driverOrderUuid, @Field("passOrderUuid") String passOrderUuid);

    /**
     * Each entry of the caller-built map becomes one form field. A null key or value makes
     * Retrofit throw IllegalArgumentException instead of sending the request.
     */
    @FormUrlEncoded
    @POST("token/intercity/withdraw/addPayment")
    rx.Observable<String> addPayment(@FieldMap HashMap<String, String> params);

    /**
     * Same path and parameter shape as addCancelReason. The map entries go to the URL query
     * string, not the body, and the single file part forms the multipart body.
     */
    @Multipart
    @POST("token/intercity/add/cancelReason")
    Observable<String> uploadCancelReason(@QueryMap HashMap<String, Object> hashMap, @Part MultipartBody.Part body);

    /**
     * 查询收支明细
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("token/bill/payroll")
    Observable<List<BillPayrollEntity>> getPayrollBills(@FieldMap Map<String, Object> params);

    /**
     * 获取所有的银行卡
     */
    @POST("token/bill/findAllBank")
    Observable<List<BankEntity>> findAllBank();

    /**
     * 获取意见反馈的历史记录
     *
     * @param page
     * @param size
     */
    @FormUrlEncoded
    @POST("token/get/suggest/list")
    rx.Observable<List<CoupleHistoryEntity>> getSuggestHistory(@Field("page") int page, @Field("size") int size);

    /**
     * Sends only driverOrderUuid and no passOrderUuid, so no single passenger order is named in
     * the request.
     */
    @FormUrlEncoded
    @POST("token/intercity/order/allArrive")
    rx.Observable<String> allArrive(@Field("driverOrderUuid") String driverOrderUuid);

    /**
     * The driver order id goes under the key drvOrderUuid, not driverOrderUuid as in the other
     * calls here. The server receives exactly the key written in the annotation.
     */
    @FormUrlEncoded
    @POST("token/intercity/order/passOrderByUuid")
    rx.Observable<String> passOrderByUuid(@Field("passOrderUuid") String passOrderUuid, @Field("drvOrderUuid") String drvOrderUuid);

    /**
     * The form body is built from the map, and Object values are sent as strings, so an Integer 3
     * is posted as "3" and a Double 2.5 as "2.5".
     */
    @FormUrlEncoded
    @POST("token/intercity/order/makeDriverOrder")
    rx.Observable<String> makeDriverOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 获取拼车收支明细
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("token/bill/payroll")
    Observable<List<BillPayrollPoolEntity>> getPayrollPoolBills(@FieldMap Map<String, Object> params);

    /**
     * 获取意见反馈的标签
     */
    @POST("token/get/suggest/label")
    rx.Observable<List<CoupleTagsEntity>> getSuggestLabels();

    /**
     * Posts the id under orderUuid, the key getOrderDetail uses, rather than the driverOrderUuid
     * or passOrderUuid keys of the carpool order calls.
     */
    @FormUrlEncoded
    @POST("token/intercity/refuse/order")
    rx.Observable<String> refuseOrder(@Field("orderUuid") String orderUuid);

    /**
     * Retrofit drops a null String field from the form instead of sending it empty. A null
     * callAddress therefore reaches the server as an absent key.
     */
    @FormUrlEncoded
    @POST("token/user/contact/contactPolice")
    rx.Observable<String> contactPolice(@Field("orderUuid") String orderUuid, @Field("callAddress") String callAddress);

    /**
     * Form-body variant of the cancel-reason path with no file. addCancelReason and
     * uploadCancelReason instead put the map in the query string next to a multipart file part.
     */
    @FormUrlEncoded
    @POST("token/intercity/add/cancelReason")
    rx.Observable<String> addCancelReasonForm(@FieldMap HashMap<String, Object> params);

    /**
     * 获取通知栏的消息
     */
    @POST("token/get/notify")
    rx.Observable<List<ScanNotifyEntity>> getNotifyList();

    /**
     * Sends a single configUuid field and hands back the raw String reply for the caller to parse.
     */
    @FormUrlEncoded
    @POST("token/intercity/update/path")
    rx.Observable<String> updatePath(@Field("configUuid") String configUuid);

    /**
     * Both values travel as form fields in the request body, so they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("token/bill/checkDriver")
    Observable<String> checkDriver(@Field("driverName") String driverName, @Field("idCard") String idCard);

    /**
     * Produces the same request as addCancelReasonForm: same path, same form-encoded map body and
     * the same reply type.
     */
    @FormUrlEncoded
    @POST("token/intercity/add/cancelReason")
    Observable<String> submitCancelReason(@FieldMap HashMap<String, Object> params);

    /**
     * This call and the token/bill calls after it identify the driver by an explicit driverUuid
     * field and return the reply as an unparsed String.
     */
    @FormUrlEncoded
    @POST("token/bill/walletPage")
    Observable<String> getWalletPage(@Field("driverUuid") String driverUuid);

    @FormUrlEncoded
    @POST("token/bill/isBindBankCard")
    Observable<String> isBindBankCard(@Field("driverUuid") String driverUuid);

    @FormUrlEncoded
    @POST("token/bill/findDriverMsg")
    Observable<String> findDriverMsg(@Field("driverUuid") String driverUuid);

    /**
     * bankLineNumber is sent as a String, so a value such as "0012" keeps its leading zeros, which
     * an int field would drop.
     */
    @FormUrlEncoded
    @POST("token/bill/getBankNameByNo")
    Observable<String> getBankNameByNo(@Field("bankLineNumber") String bankLineNumber);

    /**
     * The parameter named toString carries the driver order id under the driverOrderUuid key. The
     * configured converter parses the reply as a list of BillPoolPoolEntity.
     */
    @FormUrlEncoded
    @POST("token/intercity/order/passOrderByDriverUuid")
    rx.Observable<List<BillPoolPoolEntity>> getPassOrdersByDriver(@Field("driverOrderUuid") String toString);
}
