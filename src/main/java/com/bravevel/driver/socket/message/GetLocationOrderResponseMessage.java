/*
 * Reply to a request for an order's latest driver location. It carries the order uuid, the
 * position, the distance driven so far and the total fare, all read and written through plain
 * accessors.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;

/**
 * 获取一个订单的司机最新位置应答报文
 */
public class GetLocationOrderResponseMessage extends Message {
    private String orderUuid;
    /**
     * Boxed Double, so each of these values can be absent (null) rather than zero.
     */
    private Double lat;
    private Double lng;
    private Double mileage;//已行驶里程（公里）
    private Double totalFare;//总金额

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
