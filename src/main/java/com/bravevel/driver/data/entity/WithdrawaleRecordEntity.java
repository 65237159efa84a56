/*
 * Primitive cash, status and createTime default to 0 rather than null.
 */
package com.bravevel.driver.data.entity;

public class WithdrawaleRecordEntity {
    public String uuid;
    public double cash;
    public int status;
    public long createTime;
}
