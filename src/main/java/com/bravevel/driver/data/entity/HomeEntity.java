/*
 * Home payload of on-work time, income, complete count, an order, a dispatch record and system
 * time.
 */
package com.bravevel.driver.data.entity;

public class HomeEntity {
    public Long onWorkTime;
    public Double income;
    public Integer countComplete;
    public OrderEntity orderDetailBean;
    public DispatchEntity driverDispatchLog;
    public Long systemTime;
}
