/*
 * Holds one account entry converted from a BillItemEntity through a fastjson round trip, with a
 * remark that falls back to a label for the entry type.
 */
package com.bravevel.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.BillItemEntity;

public class BillIitemVO {

    @JSONField(name = "createTime")
    public long time;
    public double money;
    public int type;
    public String remark;

    public static BillIitemVO createFrom(BillItemEntity billItemEntity) {
        if (billItemEntity == null) {
            return new BillIitemVO();
        } else {
            String strEntity = JSON.toJSONString(billItemEntity);
            return JSON.parseObject(strEntity, BillIitemVO.class);
        }

    }

    /**
     * An explicit non-empty remark wins; otherwise types 1 to 5 map to income, payment, top-up,
     * withdrawal and commission labels, so a type 4 entry with no remark shows "提现", and any other
     * type gives an empty string.
     */
    public String getRemark() {
        if(!TextUtils.isEmpty(remark)) {
            return remark;
        }
        String from;
        switch (type) {
            case 1:
                from = "收入";
                break;
            case 2:
                from = "支付";
                break;
            case 3:
                from = "充值";
                break;
            case 4:
                from = "提现";
                break;
            case 5:
                from = "抽成";
                break;
            default:
                from = "";
                break;
        }
        return from;
    }

}
