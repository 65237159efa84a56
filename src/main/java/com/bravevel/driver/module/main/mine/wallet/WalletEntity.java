/*
 * Holds the wallet income summary as plain mutable fields with getters and setters and no checks;
 * amounts are doubles, accountingDate is a long, and any field never set stays at zero.
 */
package com.bravevel.driver.module.main.mine.wallet;

/**
 * 钱包收入汇总（接口返回的 "account" 字段）
 */
public class WalletEntity {
    private double totalAccount;  // 累计收入
    private double todayAccount;  // 今日收入
    private double yesterdayAccount;  // 昨日收入
    /**
     * Stored as a raw long; this class neither formats nor interprets it.
     */
    private long accountingDate;  // 结算日期

    public double getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(double totalAccount) {
        this.totalAccount = totalAccount;
    }

    public double getTodayAccount() {
        return todayAccount;
    }

    public void setTodayAccount(double todayAccount) {
        this.todayAccount = todayAccount;
    }

    public double getYesterdayAccount() {
        return yesterdayAccount;
    }

    public void setYesterdayAccount(double yesterdayAccount) {
        this.yesterdayAccount = yesterdayAccount;
    }

    public long getAccountingDate() {
        return accountingDate;
    }

    public void setAccountingDate(long accountingDate) {
        this.accountingDate = accountingDate;
    }
}
