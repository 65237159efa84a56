package com.bravevel.driver.socket.message.base;

/**
 * 消息实体类型
 */
public enum MessageType {
    /**
     * Each request type that expects a reply is followed by its _RESPONSE type.
     */
    HEART_BEAT,//心跳
    LOGIN,//登录
    LOGIN_RESPONSE,//登录应答
    PUSH,//推送
    PUSH_RESPONSE,//推送应答
    UPLOAD_LOCATION,//上传位置
    UPLOAD_LOCATION_RESPONSE,//上传位置应答
    GET_LOCATION_ORDER,//获取一个订单的司机最新位置
    GET_LOCATION_ORDER_RESPONSE,//获取一个订单的司机最新位置应答
}
