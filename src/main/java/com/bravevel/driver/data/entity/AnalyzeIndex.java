/*
 * LitePal row that stores an order id with an optional trip distance, and DataSupport supplies the
 * save and query methods. tripDistance is an Integer, so a row built with the one-argument
 * constructor holds null, not zero, until setTripDistance is called.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeIndex extends DataSupport {
    private String orderUuid;
    private Integer tripDistance;

    public AnalyzeIndex() {
    }

    public AnalyzeIndex(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public AnalyzeIndex(String orderUuid, Integer tripDistance) {
        this.orderUuid = orderUuid;
        this.tripDistance = tripDistance;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(Integer tripDistance) {
        this.tripDistance = tripDistance;
    }
}
