package com.bravevel.driver.data.entity;

/**
 * 账户信息
 */

public class AccountEntity {

    /**
     * 账户种类(0流水账户 1押金类型)
     */
    public Integer type;
}
