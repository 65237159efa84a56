/*
 * Serves order data to callers as RxJava Observables by delegating to an injected remote source,
 * with a local source consulted only for order details. Nearly every method hands its arguments
 * unchanged to the matching OrderRemoteSource call and returns that Observable, so the work runs
 * when a subscriber subscribes. The exception is reqOrderDetail: the one-argument form reads the
 * local source first and falls back to the remote one, writing remote results into the local
 * cache, while the two-argument form can skip the local read. Both sources are set once by the
 * constructor and shared by all calls.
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
import com.bravevel.driver.data.order.local.OrderLocalSource;
import com.bravevel.driver.data.order.remote.OrderRemoteSource;
import com.bravevel.driver.data.params.SaveOrderParam;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepository implements OrderSource{


    /**
     * Order-detail cache: the cache-first reqOrderDetail reads from it, and both reqOrderDetail
     * forms write remote results into it through cacheOrder.
     */
    OrderLocalSource mLocalSource;
    /**
     * Backend for every request; each pass-through method below returns this source's Observable
     * as is, adding no retry, threading or caching of its own.
     */
    OrderRemoteSource mRemoteSource;

    /**
     * Both sources come from the dependency graph (see OrderRepository_Factory); neither is
     * checked for null here, so a null source fails only when a method first uses it.
     */
    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    @Override
    public void cacheOrder(OrderEntity order) {

    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mRemoteSource.reqOrderList(page);
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mRemoteSource.reqNewOrder();
    }

    /**
     * The map is handed over untouched; this class adds, removes and checks no keys, so every
     * field the request needs must come from the caller.
     */
    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> fieldMap) {
        return mRemoteSource.reqGrab(fieldMap);
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String token) {
        return mRemoteSource.reqGrabCheck(token);
    }

    /**
     * 接单
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> holder) {
        return mRemoteSource.acceptOrder(holder);
    }

    /**
     * 拒单
     */
    @Override
    public Observable<String> refuseOrder(HashMap<String, String> holder) {
        return mRemoteSource.refuseOrder(holder);
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> holder) {
        return mRemoteSource.acceptRedistributeOrder(holder);
    }

    /**
     * 获取订单详情(先缓存再请求)
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {

        // The local lookup goes first in the concat below, so a cached order wins over the
        // network.
        Observable<OrderEntity> local = mLocalSource.reqOrderDetail(orderId);
        // doOnNext stores every remote item in the local source before first() inspects it, so
        // even an item that hasOrder rejects reaches cacheOrder.
        Observable<OrderEntity> remote = mRemoteSource.reqOrderDetail(orderId)
                .doOnNext(mLocalSource::cacheOrder);

        // concat subscribes to remote only after local completes, and first(hasOrder) unsubscribes
        // at the first non-null order. Example: local emits null then completes, remote emits
        // order A; the caller gets A once and A is cached. If local emits order B, the remote call
        // is never subscribed. An error from local ends the chain before remote is tried, and if
        // neither emits a non-null order, first ends with a NoSuchElementException error.
        return Observable.concat(local, remote).first(OrderRepository::hasOrder);
    }



    /**
     * 是否有订单
     */
    static Boolean hasOrder(OrderEntity orderEntity) {
        // Predicate for first(): an order counts as present only when non-null; it returns a boxed
        // Boolean because RxJava's Func1 predicate type is Func1<T, Boolean>.
        return orderEntity != null;
    }

    /**
     *  根据强制刷新标志, 获取订单详情
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean forceUpdate) {
        // With forceUpdate true the local read is skipped, yet the fresh result is still written
        // back so a later cache-first call can see it; unlike the cache-first path, every remote
        // item, null included, goes on to the subscriber.
        if (forceUpdate) {
            return mRemoteSource.reqOrderDetail(orderId)
                    .doOnNext(mLocalSource::cacheOrder);

        }
        // forceUpdate false takes exactly the cache-first path above.
        return reqOrderDetail(orderId);
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mRemoteSource.reqPickUpPas(orderId);
    }

    @Override
    public Observable<OrderEntity> reqDepart(String token) {
        return mRemoteSource.reqDepart(token);
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mRemoteSource.lateBilling(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGeton(String token) {
        return mRemoteSource.reqGeton(token);
    }

    /**
     * Arguments are forwarded by position: this latitude fills the OrderSource slot named
     * serial_number, so callers must follow the parameter order, not the names.
     */
    @Override
    public Observable<OrderEntity> reqArrive(String token, double latitude, int airdromeSource) {
        return mRemoteSource.reqArrive(token, latitude, airdromeSource);
    }

    @Override
    public Observable<String> reqSpecialArrive(String token, double latitude) {
        return mRemoteSource.reqSpecialArrive(token, latitude);
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> holder) {
        return mRemoteSource.reqUpdateFare(holder);
    }

    @Override
    public Observable<String> reqFinish(String token) {
        return mRemoteSource.reqFinish(token);
    }

    /**
     * type and reason are passed through as given; this method checks neither.
     */
    @Override
    public Observable<String> reqCancelOrder(String token, int type, String reason) {
        return mRemoteSource.reqCancelOrder(token, type, reason);
    }

    @Override
    public Observable<String> reqComplainOrder(String token, String id, String describe) {
        return mRemoteSource.reqComplainOrder(token, id, describe);
    }

    @Override
    public Observable<String> rushFare(String token) {
        return mRemoteSource.rushFare(token);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String token) {
        return mRemoteSource.isComplain(token);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String token) {
        return mRemoteSource.cancelDescription(token);
    }

    /**
     * couponId is forwarded as given, null included; this class supplies no default.
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String couponId) {
        return mRemoteSource.payByWechat(orderId, couponId);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mRemoteSource.payByAlipay(orderId);
    }
    @Override
    public Observable<String> payByBalance(String orderId) {
        return mRemoteSource.payByBalance(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mRemoteSource.reqFareItems(orderId);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mRemoteSource.getRealtimeFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mRemoteSource.orderFare(orderId);
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> holder) {
        return mRemoteSource.confirmFare(holder);
    }

    @Override
    public Observable<String> completeOrder(String orderId) {
        return mRemoteSource.completeOrder(orderId);
    }

    @Override
    public Observable<String> orderSuccess(String orderId) {
        return mRemoteSource.orderSuccess(orderId);
    }

    @Override
    public Observable<OrderEntity> contToServer(String token) {
        return mRemoteSource.contToServer(token);
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> holder) {
        return mRemoteSource.dispatchComplete(holder);
    }

    /**
     * Unlike the String-valued maps of acceptOrder or confirmFare, this map takes Object values,
     * so numbers and other non-string values reach the remote source without conversion.
     */
    @Override
    public Observable<OrderEntity> orderRealTime(HashMap<String, Object> holder) {
        return mRemoteSource.orderRealTime(holder);
    }

    @Override
    public Observable<String> orderDriverType(String driverId) {
        return mRemoteSource.orderDriverType(driverId);
    }

    @Override
    public Observable<ISRealTimeOrderEntity> isRealTimeOrder(int cityId, int orderType) {
        return mRemoteSource.isRealTimeOrder(cityId, orderType);
    }

    @Override
    public Observable<WXPayQRCodeEntity> getWXPayQRCode(String orderId) {
        return mRemoteSource.getWXPayQRCode(orderId);
    }

    /**
     * serial_number and payMethod keep their order; OrderSource names these slots serialNumber and
     * payMethod.
     */
    @Override
    public Observable<String> getNYPayQRCode(String orderId, int serial_number, int payMethod) {
        return mRemoteSource.getNYPayQRCode(orderId, serial_number, payMethod);
    }

    @Override
    public Observable<UploadEndPositionEntity> uploadEndPosition(HashMap<String, Object> holder) {
        return mRemoteSource.uploadEndPosition(holder);
    }

    /**
     * Accepts any Map, not only HashMap, and passes the same instance on.
     */
    @Override
    public Observable<String> immediateOrderUpdate(Map<String, Object> fieldMap) {
        return mRemoteSource.immediateOrderUpdate(fieldMap);
    }

    @Override
    public Observable<String> manualReceive() {
        return mRemoteSource.manualReceive();
    }

    @Override
    public Observable<String> getDriverOrderPool(int currentPage, int pageSize, int driverId) {
        return mRemoteSource.getDriverOrderPool(currentPage, pageSize, driverId);
    }

    @Override
    public Observable<String> makeDriverOrder(SaveOrderParam orderParam) {
        return mRemoteSource.makeDriverOrder(orderParam);
    }

    @Override
    public Observable<String> getDriverDoingOrder() {
        return mRemoteSource.getDriverDoingOrder();
    }

    @Override
    public Observable<String> driverOrderByUuid(String uuid) {
        return mRemoteSource.driverOrderByUuid(uuid);
    }

    @Override
    public Observable<String> driverOrderCancel(String orderId) {
        return mRemoteSource.driverOrderCancel(orderId);
    }

    @Override
    public Observable<String> driverOrderAllArrive(String orderId) {
        return mRemoteSource.driverOrderAllArrive(orderId);
    }

    /**
     * Positional forwarding matters here: the names minutes, miles and driverID differ from the
     * OrderSource names orderType, orderId and type, but each value keeps its slot.
     */
    @Override
    public Observable<String> queryOrderOnTheWay(String uuid, int minutes, int miles, int driverID) {
        return mRemoteSource.queryOrderOnTheWay(uuid, minutes, miles, driverID);
    }

    @Override
    public Observable<String> driverConfirm(String uuid, String orderId) {
        return mRemoteSource.driverConfirm(uuid, orderId);
    }

    @Override
    public Observable<String> cancelPassOrder(String uuid, String driverId) {
        return mRemoteSource.cancelPassOrder(uuid, driverId);
    }

    @Override
    public Observable<String> updatePassOrderStatus(String uuid, String driverId, int status) {
        return mRemoteSource.updatePassOrderStatus(uuid, driverId, status);
    }

    @Override
    public Observable<String> encryptionMobile(String orderId, int type, String userId, String orderUuid) {
        return mRemoteSource.encryptionMobile(orderId, type, userId, orderUuid);
    }

    @Override
    public Observable<String> encryptionMobileByType(String orderId, int power, int type, String userId, String orderUuid) {
        return mRemoteSource.encryptionMobileByType(orderId, power, type, userId, orderUuid);
    }

    @Override
    public Observable<String> passOrderByUuid(String orderUuid, String toAcceptDriverId) {
        return mRemoteSource.passOrderByUuid(orderUuid, toAcceptDriverId);
    }

    @Override
    public Observable<String> getEntBusiness(int driverId) {
        return mRemoteSource.getEntBusiness(driverId);
    }


    /**
     * type fills the slot OrderSource calls orderId, and x, y and accuracy fill the slots it calls
     * occasion, longitude and latitude; callers must follow the order.
     */
    @Override
    public Observable<String> driverLocation(int type, double x, double y, double accuracy) {
        return mRemoteSource.driverLocation(type, x, y, accuracy);
    }

    @Override
    public Observable<String> addCancelReason(String orderId, String reason, String cancelId) {
        return mRemoteSource.addCancelReason(orderId, reason, cancelId);
    }

    /**
     * The File is handed over as is; whether it may be null or must exist is decided by the remote
     * source.
     */
    @Override
    public Observable<String> comment(String orderId, String comment, String type, File file) {
        return mRemoteSource.comment(orderId, comment, type, file);
    }

    /**
     * Remote only: unlike reqOrderDetail, this detail lookup neither reads nor fills the local
     * cache.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetailPool(String orderId) {
        return mRemoteSource.reqOrderDetailPool(orderId);
    }

    @Override
    public Observable<List<BillPoolPoolEntity>> passOrderList(String driverId) {
        return mRemoteSource.passOrderList(driverId);
    }

    @Override
    public Observable<List<ScanNotifyEntity>> getScanNotify() {
        return mRemoteSource.getScanNotify();
    }


}
