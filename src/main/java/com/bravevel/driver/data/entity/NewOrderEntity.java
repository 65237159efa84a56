/*
 * Wraps one order with a boxed type code that may be null.
 */
package com.bravevel.driver.data.entity;

public class NewOrderEntity {
    public OrderEntity orderDetailBean;
    public Integer type;
}
