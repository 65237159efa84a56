/*
 * Carries a GET_LOCATION_ORDER request for the latest driver position on one order. The app id is
 * stamped from AppConfig at construction, and the fields are plain properties read and written
 * through getters and setters.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.driver.socket.message.base.MessageType;

public class GetLocationOrderMessage extends Message {
    private String orderUuid;
    private String appid;

    /**
     * orderUuid stays null until setOrderUuid is called. Type and appid are set exactly as in the
     * other constructor.
     */
    public GetLocationOrderMessage() {
        setType(MessageType.GET_LOCATION_ORDER);
        this.appid = AppConfig.APP_ID;
    }

    public GetLocationOrderMessage(String orderUuid) {
        setType(MessageType.GET_LOCATION_ORDER);
        this.appid = AppConfig.APP_ID;
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
