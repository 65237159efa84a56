/*
 * Splits order summaries into orderDoing and orderDone lists, either possibly null.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class OrderListEntity {
    public List<OrderSummaryEntity> orderDoing;
    public List<OrderSummaryEntity> orderDone;
}
