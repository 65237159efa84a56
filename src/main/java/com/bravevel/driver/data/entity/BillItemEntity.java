package com.bravevel.driver.data.entity;

/**
 * 账单
 */

public class BillItemEntity {

    /**
     * 0:进账订单流水
     * 4:支出消单
     */
    public int type;

    /**
     * 金额
     */
    public double money;

    /**
     * 附加备注
     */
    public String remark;

    /**
     * 创建时间
     */
    public long createTime;
}
