/*
 * The three bank card pages; the fragment shows exactly one.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

public enum BankCardViewType{
    BANKCARD_HOME,//首页
    BANKCARD_VERTYCODE,//验证码
    BANKCARD_COMPLETE,//完成
;
}
