/*
 * LitePal row that links an order id to one AnalyzePoint, so points can be stored and queried per
 * order through DataSupport. The order-only constructor leaves point null until setPoint is
 * called.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzePointIndex extends DataSupport {
    private String orderUuid;
    private AnalyzePoint point;

    public AnalyzePointIndex() {
    }

    public AnalyzePointIndex(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public AnalyzePointIndex(String orderUuid, AnalyzePoint point) {
        this.orderUuid = orderUuid;
        this.point = point;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public AnalyzePoint getPoint() {
        return point;
    }

    public void setPoint(AnalyzePoint point) {
        this.point = point;
    }
}
