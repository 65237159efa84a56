/*
 * The two screens the withdrawal presenter switches the view between.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

public enum DrawdViewType {
    CASH_NOW,
    CASH_FINISH,
}
