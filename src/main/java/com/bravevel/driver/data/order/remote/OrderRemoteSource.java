/*
 * Fulfils OrderSource by forwarding each call to one of two API interfaces: OrderApi for the
 * regular order lifecycle, and DriverApiCarPool for carpool and driver-order endpoints. The API's
 * Observable is returned as is, with no mapping or error handling. Many requests go through
 * getParams or getParamsBuilder, which bundle the order uuid or caller parameters with the
 * driver's current adcode, longitude and latitude from UserRepository whenever a location is
 * known. orderRealTime injects origin fields in a similar way. makeDriverOrder, addCancelReason
 * and comment assemble their own maps, and the last two switch to a multipart upload when audio is
 * supplied.
 */
package com.bravevel.driver.data.order.remote;

import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.driver.api.OrderApi;
import com.bravevel.driver.data.entity.CancelDesEntity;
import com.bravevel.driver.data.entity.ComplainResultEntity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.data.entity.LocationEntity;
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
import com.bravevel.driver.data.order.OrderSource;
import com.bravevel.driver.data.params.SaveOrderParam;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestParams;
import com.bravevel.network.RetrofitUtil;
import com.bravevel.utils.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

public class OrderRemoteSource implements OrderSource {

    OrderApi mOrderApi;
    DriverApiCarPool mDriverApiCarPool;
    /**
     * Queried for the current location on every call to getParams, getParamsBuilder and
     * orderRealTime, so each request carries whatever location is held at that moment, or none if
     * it is null.
     */
    UserRepository mUserRepository;
    ErrorLogApi mErrorLogApi;

    /**
     * Dagger supplies all four collaborators, and the constructor simply stores them.
     */
    @Inject
    public OrderRemoteSource(OrderApi orderApi, DriverApiCarPool carPool, UserRepository userRepository, ErrorLogApi mErrorLogApi) {
        mOrderApi = orderApi;
        mDriverApiCarPool = carPool;
        mUserRepository = userRepository;
        this.mErrorLogApi = mErrorLogApi;
    }

    @Override
    public void cacheOrder(OrderEntity order) {

    }

    /**
     * This and the other single-statement methods hand back the API's Observable directly, so
     * errors and threading are left to the subscriber.
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.getHomepageStatus();
    }


    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mOrderApi.getOrderList(page);
    }


    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mOrderApi.getCanVieOrder();
    }


    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        // The location keys go into the builder first and the caller's entries are added
        // afterwards, so the request holds both the driver's position and the grab parameters.
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.viewOrder(builder.build());

    }


    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderUuid) {
        return mOrderApi.checkOrderVie(orderUuid);
    }


    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.confirmOrder(builder.build());
    }


    @Override
    public Observable<String> refuseOrder(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.refuseAsn(builder.build());
    }


    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.getAsnOrder(builder.build());
    }


    @Override
    public Observable<OrderEntity> reqOrderDetail(final String orderUuid) {
        // The fixed second argument 190 goes to getOrderDetail on every call; reqOrderDetailPool
        // passes the same value to the carpool API.
        return mOrderApi.getOrderDetail(orderUuid, 190);
    }

    /**
     * The hunguped flag is ignored here, so unlike the local source, which returns an empty stream
     * when it is true, this always performs the detail request.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(final String orderUuid, boolean hunguped) {
        return reqOrderDetail(orderUuid);
    }


    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderUuid) {
        // getParams yields a plain String map, which is the form pickupOrder, waitOrder,
        // lateBilling and departOrder accept, unlike the builder-based requests.
        return mOrderApi.pickupOrder(getParams(orderUuid));
    }


    @Override
    public Observable<OrderEntity> reqDepart(String orderUuid) {
        return mOrderApi.waitOrder(getParams(orderUuid));
    }


    @Override
    public Observable<OrderEntity> lateBilling(String orderUuid) {
        return mOrderApi.lateBilling(getParams(orderUuid));
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderUuid) {
        return mOrderApi.departOrder(getParams(orderUuid));
    }


    @Override
    public Observable<OrderEntity> reqArrive(String uuid, double mileage, int mileType) {
        // Numbers are sent as text: a mileage of 12.5 and mileType 2 become "12.5" and "2" under
        // tripDistance and mileType, next to the orderUuid and any location keys.
        HashMap<String, String> params = getParams(uuid);
        params.put("tripDistance", String.valueOf(mileage));
        params.put("mileType", String.valueOf(mileType));
        return mOrderApi.markArrived(params);
    }

    /**
     * Fixed path segment handed as the first argument to both arriveOrder and finishOrder, so
     * those two requests always target the same endpoint family.
     */
    private String getApiPath() {
        return "specialOrder";

    }

    @Override
    public Observable<String> reqSpecialArrive(String uuid, double mileage) {

        return mOrderApi.arriveOrder(getApiPath(), uuid, mileage);
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.checkoutOrder(builder.build());
    }

    @Override
    public Observable<String> reqFinish(String orderUuid) {
        return mOrderApi.finishOrder(getApiPath(), orderUuid);
    }


    @Override
    public Observable<String> reqCancelOrder(final String orderUuid,
                                             final int cancelCode,
                                             final String cancelInfo) {

        // The cancel code travels under the key status and the free-text reason under cancelMsg,
        // along with the location keys from getParamsBuilder.
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        builder.putParam("status", cancelCode);
        builder.putParam("cancelMsg", cancelInfo);
        return mOrderApi.cancelOrder(builder.build());
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String title, String desc) {
        return mOrderApi.complainOrder(orderUuid, title, desc);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.urgeFare(builder.build());
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mOrderApi.getComplainStatus(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mOrderApi.getCancelDescription(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String spbillCreateIp) {
        RequestParams.Builder builder = getParamsBuilder();
        // openid is put explicitly with a null value, together with the order uuid and the client
        // IP given by the caller.
        builder.putParam("orderUuid", orderUuid)
                .putParam("spbillCreateIp", spbillCreateIp)
                .putParam("openid", null);
        return mOrderApi.getWxPayInfo(builder.build());
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.getAlipayTradeUrl(builder.build());
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.payBalanceTradeUrl(builder.build());

    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mOrderApi.getFareDetail(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mOrderApi.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mOrderApi.getOrderFare(orderUuid);
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.confirmFare(builder.build());
    }

    @Override
    public Observable<String> completeOrder(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.confirmFareReceived(builder.build());
    }

    @Override
    public Observable<String> orderSuccess(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.reportOrderSuccess(builder.build());
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);
        return mOrderApi.contToServer(builder.build());
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        return mOrderApi.completeDispatch(builder.build());
    }

    /**
     * Builds the String-valued parameter map used by the order status steps. Without a known
     * location it holds only orderUuid. With one, it adds adcode as is, and lng and lat converted
     * through String.valueOf, for example a longitude of 113.26 becomes "113.26".
     */
    private HashMap<String, String> getParams(String orderUuid) {
        HashMap<String, String> params = new HashMap();
        params.put("orderUuid", orderUuid);
        LocationEntity currentLocation = mUserRepository.getCurrentLocation();
        if (currentLocation != null) {
            params.put("adcode", currentLocation.adcode);
            params.put("lng", String.valueOf(currentLocation.lng));
            params.put("lat", String.valueOf(currentLocation.lat));
        }
        return params;
    }

    /**
     * Counterpart of getParams for builder-based requests: the same three location keys are added
     * only when a location exists, but lng and lat are handed to the builder uncoverted. Callers
     * add their own keys to the returned builder before build().
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder builder = new RequestParams.Builder();
        LocationEntity currentLocation = mUserRepository.getCurrentLocation();
        if (currentLocation != null) {
            builder.putParam("adcode", currentLocation.adcode);
            builder.putParam("lng", currentLocation.lng);
            builder.putParam("lat", currentLocation.lat);
        }
        return builder;
    }

    @Override
    public Observable<OrderEntity> orderRealTime(HashMap<String, Object> params) {
        // The caller's map is modified in place, so after this call it also holds the origin keys;
        // origin and originTitle both receive the location's address.
        LocationEntity location = mUserRepository.getCurrentLocation();
        if (location != null) {
            params.put("originAdcode", location.adcode);
            params.put("originLng", String.valueOf(location.lng));
            params.put("originLat", String.valueOf(location.lat));
            params.put("origin", String.valueOf(location.address));
            params.put("originTitle", String.valueOf(location.address));
        }
        return mOrderApi.createImmediateOrder(params);

    }

    @Override
    public Observable<String> orderDriverType(String lat) {
        return mOrderApi.checkDriverTypeTime(lat);
    }

    @Override
    public Observable<ISRealTimeOrderEntity> isRealTimeOrder(int businessLine, int businessCode) {
        return mOrderApi.getRealtimeOrderStatus(businessLine, businessCode);
    }

    @Override
    public Observable<WXPayQRCodeEntity> getWXPayQRCode(String orderUuid) {
        return mOrderApi.getWxTradeUrl(orderUuid);

    }

    @Override
    public Observable<String> getNYPayQRCode(String orderUuid, int gunId, int level) {
        return mOrderApi.getNanyueTradeUrl(orderUuid, gunId, level);
    }

    @Override
    public Observable<UploadEndPositionEntity> uploadEndPosition(HashMap<String, Object> params) {
        return mOrderApi.updateImmediatePosition(params);
    }

    @Override
    public Observable<String> immediateOrderUpdate(Map<String, Object> params) {
        return mOrderApi.updateReceiveDest(params);
    }

    @Override
    public Observable<String> manualReceive() {
        return mOrderApi.manualReceive();
    }

    @Override
    public Observable<String> getDriverOrderPool(int page,int businessLine,int businessCode) {
        // The three ints are forwarded in the positions they arrive, to the carpool self-orders
        // query.
        return mDriverApiCarPool.getSelfOrders(page,businessLine,businessCode);
    }

    @Override
    public Observable<String> makeDriverOrder(SaveOrderParam param) {
        // Every SaveOrderParam getter is copied under its own key, including lng and lat for the
        // driver's position as distinct from the origin fields. Values are stored exactly as
        // returned, and HashMap keeps null values as well.
        HashMap<String,Object> params=new HashMap<>();
        params.put("departTime",param.getDepartTime());
        params.put("originAdcode",param.getOriginAdCode());
        params.put("originLng",param.getOriginLng());
        params.put("originLat",param.getOriginLat());
        params.put("originCity",param.getOriginCity());
        params.put("originAddress",param.getOriginAddress());
        params.put("originAddressDetail",param.getOriginAddressDetail());
        params.put("destAdcode",param.getDestAdCode());
        params.put("destLng",param.getDestLng());
        params.put("destLat",param.getDestLat());
        params.put("destCity",param.getDestCity());
        params.put("destAddress",param.getDestAddress());
        params.put("destAddressDetail",param.getDestAddressDetail());
        params.put("typeTime",param.getTypeTime());
        params.put("lng",param.getLng());
        params.put("lat",param.getLat());
        params.put("source",param.getSource());

        return mDriverApiCarPool.makeDriverOrder(params);
    }

    @Override
    public Observable<String> getDriverDoingOrder() {
        return mDriverApiCarPool.getDriverDoingOrder();
    }

    @Override
    public Observable<String> driverOrderByUuid(String orderUuid) {
        return mDriverApiCarPool.getDriverOrderByUuid(orderUuid);
    }

    @Override
    public Observable<String> driverOrderCancel(String orderUuid) {
        return mDriverApiCarPool.cancelOrder(orderUuid);
    }

    @Override
    public Observable<String> driverOrderAllArrive(String orderUuid) {
        return mDriverApiCarPool.allArrive(orderUuid);
    }

    @Override
    public Observable<String> queryOrderOnTheWay(String orderUuid, int status,int businessLine,int businessCode) {
        // The second int is named status here and passed positionally as the second argument of
        // the carpool query.
        return mDriverApiCarPool.queryOrderOnTheWay(orderUuid, status,businessLine,businessCode);
    }

    @Override
    public Observable<String> driverConfirm(String orderUuid, String passengerUuid) {
        return mDriverApiCarPool.confirmOrder(orderUuid, passengerUuid);
    }

    @Override
    public Observable<String> cancelPassOrder(String passengerUuid, String orderUuid) {
        return mDriverApiCarPool.cancelPassOrder(passengerUuid, orderUuid);
    }

    @Override
    public Observable<String> updatePassOrderStatus(String passengerUuid, String orderUuid, int leaveCode) {
        return mDriverApiCarPool.updatePassOrderStatus(passengerUuid, orderUuid, leaveCode);
    }

    @Override
    public Observable<String> encryptionMobile(String orderUuid, int keepMinute, String secretNo, String subsId) {
        // Logs all four arguments at debug level before forwarding them unchanged and in the same
        // order.
        Logger.debug("encryptionMobile = > orderUuid="+orderUuid+" keepMinute="+ keepMinute +" secretNo="+secretNo+" subsId="+subsId);

        return mDriverApiCarPool.encryptMobile(orderUuid, keepMinute, secretNo, subsId);
    }

    @Override
    public Observable<String> encryptionMobileByType(String orderUuid, int keepMinute, int type, String secretNo, String subsId) {
        // Same pattern as encryptionMobile, with the extra type value logged and passed in third
        // position to encryptMobileWithType.
        Logger.debug("encryptionMobileByType = > orderUuid="+orderUuid+" keepMinute="+ keepMinute +"type="+type+" secretNo="+secretNo+" subsId="+subsId);

        return mDriverApiCarPool.encryptMobileWithType(orderUuid, keepMinute, type, secretNo, subsId);
    }

    @Override
    public Observable<String> passOrderByUuid(String superDispatchUuid, String passengerUuid) {
        return mDriverApiCarPool.passOrderByUuid(superDispatchUuid, passengerUuid);
    }

    @Override
    public Observable<String> getEntBusiness(int mileage) {
        return mDriverApiCarPool.getEntBusiness(mileage);
    }


    @Override
    public Observable<String> driverLocation(int speed, double longitude, double latitude, double degree) {
        return mDriverApiCarPool.uploadDriverLocation(speed, longitude, latitude, degree);
    }

    @Override
    public Observable<String> addCancelReason(String orderUuid, String cancelMsg, String audioPath) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        // voiceSource is always set to Android. cancelMsg is included only when TextUtils.isEmpty
        // reports it non-empty, so a null or "" message omits the key entirely.
        params.put("voiceSource", "Android");

        if (!TextUtils.isEmpty(cancelMsg)) {
            params.put("cancelMsg", cancelMsg);
        }

        // A non-empty audioPath is wrapped as a File and sent as a multipart part named voice
        // through addCancelReason; otherwise the same map goes as a plain form request through
        // addCancelReasonForm. The path itself is not checked for existence here.
        if (!TextUtils.isEmpty(audioPath)) {
            MultipartBody.Part partAudio = RetrofitUtil.getRequestPartAudio("voice", new File(audioPath));
            Log.v("OrderRemoteSource", "addCancelReason partAudio="+partAudio.toString()+", cancelMsg="+cancelMsg);
            return mDriverApiCarPool.addCancelReason(params, partAudio);
        } else {
            return mDriverApiCarPool.addCancelReasonForm( params);
        }
    }

    @Override
    public Observable<String> comment(String orderUuid, String starLevel, String comment, File audio) {
        HashMap<String, Object> params = new HashMap<>();
        if (params == null) {
            return Observable.empty();
        }

        params.put("orderUuid", orderUuid);
        params.put("voiceSource", "Android");
        // comment is added only when non-empty, by the same TextUtils.isEmpty rule as in
        // addCancelReason; orderUuid and voiceSource are always present.
        if (!TextUtils.isEmpty(comment)) {
            params.put("comment", comment);
        }

        // A non-null audio File selects the multipart request with a voice part; a null File falls
        // through to the map-only submitCancelReason call.
        if (audio != null) {
            MultipartBody.Part partAudio = RetrofitUtil.getRequestPartAudio("voice", audio);
            return mDriverApiCarPool.uploadCancelReason(params, partAudio);
        }

        return mDriverApiCarPool.submitCancelReason(params);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetailPool(String orderUuid) {
        // Same fixed second argument as reqOrderDetail, but the detail request goes to the carpool
        // API instead of OrderApi.
        return mDriverApiCarPool.getOrderDetail(orderUuid, 190);
    }


    @Override
    public Observable<List<BillPoolPoolEntity>> passOrderList(String paasengerUuid) {
        // The single string argument is passed directly to getPassOrdersByDriver, and the
        // resulting list is returned unaltered.
        return mDriverApiCarPool.getPassOrdersByDriver(paasengerUuid);
    }

    @Override
    public Observable<List<ScanNotifyEntity>> getScanNotify() {
        return mDriverApiCarPool.getNotifyList();
    }
}
