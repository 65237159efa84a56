/*
 * Holds an order uuid with boxed status and trip-type integers, which may be null.
 */
package com.bravevel.driver.data.entity;

public class OrderHomeStatusEntity {
    public String orderUuid;
    public Integer status;
    public Integer typeTrip;
}
