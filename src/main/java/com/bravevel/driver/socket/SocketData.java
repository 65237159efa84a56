/*
 * Payload nested under a push's data field. SocketPushUtil takes the order uuid from
 * orderDetailBean when present, otherwise from orderUuid, and writes the chosen value back into
 * orderUuid.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.data.entity.OrderEntity;

public class SocketData {
    public Integer loopCnt;
    public Integer loops;

    public String mainOrderUuid;
    public OrderEntity orderDetailBean;
    public String orderType;
    public Integer returnCode;
    public String msg;
    public String orderUuid;
}
