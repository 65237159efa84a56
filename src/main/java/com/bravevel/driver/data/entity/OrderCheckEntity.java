/*
 * Carries an Integer result, a failure message and an OrderEntity detail.
 */
package com.bravevel.driver.data.entity;

public class OrderCheckEntity {
    public Integer result;
    public String failMsg;

    public OrderEntity orderDetail;
}
