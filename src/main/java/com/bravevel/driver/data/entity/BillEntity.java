package com.bravevel.driver.data.entity;

import java.util.List;

/**
 * 账单
 */

public class BillEntity {

    /**
     * 总收入
     */
    public String totalMoney;

    /**
     * 总进账
     */
    public String inMoney;

    /**
     * 总支出
     */
    public String outMoney;

    /**
     * 账单明细
     */
    public List<BillItemEntity> driverAccountBeanList;

}
