package com.bravevel.driver.data.entity;

/**
 * 取消订单原因
 */

public class CancelDesEntity {

    /**
     * 描述内容
     */
    public String description;

    /**
     * 详细描述字段
     */
    public String details;
}
