/*
 * Answers order-detail requests from an in-memory map keyed by order uuid, as a local
 * implementation of OrderSource. Both reqOrderDetail overloads look the uuid up in mOrders and
 * wrap the result in an Observable. The two-argument overload first turns to an empty Observable
 * when its flag is set. Dagger builds the object through its @Inject no-arg constructor, which
 * OrderLocalSource_Factory calls on each get().
 */
package com.bravevel.driver.data.order.local;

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
import com.bravevel.driver.data.order.OrderSource;
import com.bravevel.driver.data.params.SaveOrderParam;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * Orders indexed by their uuid string; each instance starts with its own empty map, and
     * looking up a uuid that has no entry yields null rather than throwing.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    /**
     * No collaborators are required, so Dagger can construct this with no bindings of its own;
     * every construction starts with a fresh, empty order map.
     */
    @Inject
    public OrderLocalSource() {
    }

    @Override
    public void cacheOrder(OrderEntity order) {
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return null;
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> refuseOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        // Observable.just emits exactly one item and then completes; for an unknown uuid that item
        // is null, which RxJava 1 permits, so subscribers receive onNext(null) instead of an error
        // or an empty stream.
        return Observable.just(mOrders.get(orderUuid));
    }

    /**
     * When hunguped is true the map is not consulted at all and Observable.empty() is returned;
     * otherwise this behaves like reqOrderDetail(orderUuid).
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean hunguped) {
        if (hunguped) {
            return Observable.empty();
        }
        // Subscribers can tell the two outcomes apart: a true flag completes without any onNext,
        // while a false flag always delivers one onNext, possibly with a null order.
        return Observable.just(mOrders.get(orderUuid));
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqArrive(String orderUuid, double distance, int mileType) {
        return null;
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderUuid, double distance) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> reqFinish(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, int cancelCode, String cancelInfo) {
        return null;
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String title, String desc) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String spbillCreateIp) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return null;

    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> completeOrder(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> orderSuccess(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> orderRealTime(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> orderDriverType(String lat) {
        return null;
    }

    @Override
    public Observable<ISRealTimeOrderEntity> isRealTimeOrder(int businessLine, int businessCode) {
        return null;
    }

    @Override
    public Observable<WXPayQRCodeEntity> getWXPayQRCode(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getNYPayQRCode(String orderUuid, int type, int amount) {
        return null;
    }

    @Override
    public Observable<UploadEndPositionEntity> uploadEndPosition(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> immediateOrderUpdate(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> manualReceive() {
        return null;
    }

    @Override
    public Observable<String> getDriverOrderPool(int page, int adCode, int userType) {
        return null;
    }

    @Override
    public Observable<String> makeDriverOrder(SaveOrderParam param) {
        return null;
    }

    @Override
    public Observable<String> getDriverDoingOrder() {
        return null;
    }

    @Override
    public Observable<String> driverOrderByUuid(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> driverOrderCancel(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> driverOrderAllArrive(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> queryOrderOnTheWay(String orderUuid, int page,int businessLine,int businessCode) {
        return null;
    }

    @Override
    public Observable<String> driverConfirm(String orderUuid, String passengerUuid) {
        return null;
    }

    @Override
    public Observable<String> cancelPassOrder(String passengerUuid,String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> updatePassOrderStatus(String passengerUuid, String orderUuid, int status) {
        return null;
    }

    @Override
    public Observable<String> encryptionMobile(String secretNo, int status, String orderUuid, String passengerUuid) {
        return null;
    }
    @Override
    public Observable<String> encryptionMobileByType(String secretNo, int status, int type, String orderUuid, String passengerUuid) {
        return null;
    }
    @Override
    public Observable<String> passOrderByUuid(String superDispatchUuid, String passengerUuid) {
        return null;
    }

    @Override
    public Observable<String> getEntBusiness(int maxRadius) {
        return null;
    }

    @Override
    public Observable<String> driverLocation(int speed, double longitude, double latitude, double degree) {
        return null;
    }

    @Override
    public Observable<String> addCancelReason(String orderUuid, String comment, String cancelMsg) {
        return null;
    }

    @Override
    public Observable<String> comment(String orderUuid, String starLevel, String comment, File file) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetailPool(String orderUuid) {
        return null;
    }

    @Override
    public Observable<List<BillPoolPoolEntity>> passOrderList(String status) {
        return null;
    }

    @Override
    public Observable<List<ScanNotifyEntity>> getScanNotify() {
        return null;
    }
}
