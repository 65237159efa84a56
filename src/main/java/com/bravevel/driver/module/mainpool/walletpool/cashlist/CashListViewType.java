/*
 * Lists the view types that the cash list presenter stores and sends to its view.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

public enum CashListViewType {
    CASH_LIST, CASH_INCOM, CASH_CASHED;
}
