/*
 * Server reply to a location report, returning the order it concerns, the current total fare and
 * an optional error code.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.socket.message.base.Message;

/**
 * 上传位置应答报文
 */
public class UploadLocationResponseMessage extends Message {
    private String orderUuid;
    private Double totalFare;//总金额
    /**
     * Boxed Integer, so "no error code" is null rather than 0.
     */
    private Integer errorCode;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
