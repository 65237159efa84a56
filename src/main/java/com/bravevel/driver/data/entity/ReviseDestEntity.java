/*
 * Pushed destination change for one order. orderUuid names the order, and the remaining fields
 * replace its destination address, detail and coordinates.
 */
package com.bravevel.driver.data.entity;

/**
 * 乘客修改目的地推送内容
 */
public class ReviseDestEntity {
    private String orderUuid;
    private String destAddress;
    private String destAddressDetail;
    /**
     * Double wrappers: a push without coordinates leaves them null, so check for null before
     * unboxing them into map coordinates.
     */
    private Double destLat;
    private Double destLng;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public Double getDestLat() {
        return destLat;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }
}
