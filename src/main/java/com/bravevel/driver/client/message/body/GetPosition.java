/*
 * Request body asking for a driver's latest position on an order. It has only getters, so both
 * values are fixed at construction.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 获取司机最新位置（订单）报文体
 */
public class GetPosition implements Body {
    private int type;//请求类型
    private String orderUuid;

    public GetPosition(int type, String orderUuid) {
        this.type = type;
        this.orderUuid = orderUuid;
    }

    public int getType() {
        return type;
    }

    public String getOrderUuid() {
        return orderUuid;
    }
}
