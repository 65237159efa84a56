package com.bravevel.driver.module.main.mine.invite.cash;

/**
 * 操作界面
 */
public enum CashViewType {

    /**
     * onPaymentError can return the screen to CASH_BIND from any state.
     */
    CASH_BIND, //绑定银行卡
    CASH_NOW,  //现在提现
    CASH_FINISH  //提现成功
}
