/*
 * Carries the wallet balance and withdrawable amount, taken from a DriverEntity by a fastjson
 * round trip, and formats the balance for display through NumberUtil.
 */
package com.bravevel.driver.module.vo;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.utils.NumberUtil;

public class MyWalletVO {

    @JSONField(name = "balance")
    public String balance;
    /**
     * Stays null when the serialized entity has no canCashAmount property, and also when the
     * entity is null.
     */
    @JSONField(name = "canCashAmount")
    private Double canCashAmount;

    public static MyWalletVO createFrom(DriverEntity entity) {
        MyWalletVO myWalletVO;
        if (entity == null) {
            myWalletVO = new MyWalletVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            // Logs the whole serialized entity at verbose level before parsing it.
            Log.v("", "mTvHomeADTop MyWalletVO createFrom strJson" + strJson);
            myWalletVO = JSON.parseObject(strJson, MyWalletVO.class);
        }
        return myWalletVO;
    }

    public MyWalletVO() {
    }

    public String getStrBalance() {
        return NumberUtil.formatNumberString(this.balance, true);
    }

    public Double getCanCashAmount() {
        return canCashAmount;
    }

    public void setCanCashAmount(Double canCashAmount) {
        this.canCashAmount = canCashAmount;
    }
}
