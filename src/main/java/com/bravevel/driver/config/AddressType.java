/*
 * Tells the address, city and area pickers which slot the chosen place fills and whether common
 * addresses are listed.
 */
package com.bravevel.driver.config;

/**
 * 地址类型（选择地址、选择城市、选择区域页面）
 */
public enum AddressType {
    ORIGIN,//起点
    DESTINATION,//终点
    DESTINATION_REVISE,//修改终点
    ORIGIN_NO_COMMON,//起点，不显示常用地址
    DEST_NO_COMMON,//终点，不显示常用地址
    HOME,//家
    COMPANY,//公司
    POOL_ROUTE//拼车线路
}
