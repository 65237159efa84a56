package com.bravevel.driver.data.entity;

import com.bravevel.utils.TypeUtil;

/**
 * 开户行
 */

public class BankEntity {
    //开户行id
    public String bankId;
    //开户行名称
    public String bankName;
    //开户行logo
    public String logoUrl;

    /**
     * Both getters pass the raw field through TypeUtil.getValue; bankId has no getter.
     */
    public String getBankName() {
        return TypeUtil.getValue(bankName);
    }

    public String getLogoUrl() {
        return TypeUtil.getValue(logoUrl);
    }
}
