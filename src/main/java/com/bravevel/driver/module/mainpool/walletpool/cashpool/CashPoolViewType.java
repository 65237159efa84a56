/*
 * Steps of the cash-out screen; the presenter moves from BIND to NOW to FINISH on each success.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

public enum CashPoolViewType {
    CASH_BIND,
    CASH_NOW,
    CASH_FINISH
}
