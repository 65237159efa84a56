/*
 * Holds a withdrawal setting: the balance is shown through NumberUtil.formatPrice, and an empty
 * remark falls back to a fixed Chinese notice.
 */
package com.bravevel.driver.data.entity;

import android.text.TextUtils;

import com.bravevel.utils.NumberUtil;

public class CashSettingEntity {

    public Double balance;
    /**
     * 1 可提现, 其他不可提现
     */
    public Integer isCash;
    public String remark;

    public String getStrBalance() {
        return NumberUtil.formatPrice(balance);
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "每周三8:00-18:00可以申请提现":remark;
    }

    /**
     * A null isCash counts as not clickable, so this never unboxes null.
     */
    public boolean isWithdrawClickable() {
        return isCash != null && isCash.intValue() == 1;
    }
}
