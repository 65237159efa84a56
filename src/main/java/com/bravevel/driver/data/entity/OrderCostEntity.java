/*
 * Cost result pairing a total with its line items. The two-argument constructor takes the list
 * first and the total second, which is the reverse of the field order.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

/**
 * Description 订单费用：总价和费用明细
 */
public class OrderCostEntity {
    public Double totalFare;
    public List<OrderCostItemEntity> costItemBean;

    public OrderCostEntity() {
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItemBean, Double totalFare) {
        this.costItemBean = costItemBean;
        this.totalFare = totalFare;
    }
}
