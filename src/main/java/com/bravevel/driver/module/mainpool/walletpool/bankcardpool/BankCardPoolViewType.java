package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

/**
 * Bank card view type
 */

public enum BankCardPoolViewType {
    /**
     * Starting panel. Back from verify code returns here.
     */
    BANKCARD_HOME,
    BANKCARD_VERTYCODE,
    BANKCARD_COMPLETE
}
