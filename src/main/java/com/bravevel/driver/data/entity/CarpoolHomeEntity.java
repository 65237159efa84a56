/*
 * Summary for one date: completed-order count, total income and a list of order summaries.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class CarpoolHomeEntity {
    public Long date;
    public Integer totalOrderDone; //完成订单数
    public Double totalIncome; //总收入
    public List<CarpoolOrderSummaryEntity> orderList;
}
