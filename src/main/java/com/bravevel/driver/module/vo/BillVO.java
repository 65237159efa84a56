/*
 * Holds an account statement, a list of entries plus total, incoming and outgoing amounts kept as
 * strings, built from a BillEntity through a fastjson round trip.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.BillEntity;

import java.util.List;

public class BillVO {

    @JSONField(name = "driverAccountBeanList")
    public List<BillIitemVO> bills;
    @JSONField(name = "totalMoney")
    public String total;
    @JSONField(name = "inMoney")
    public String inMoney;
    @JSONField(name = "outMoney")
    public String outMoney;

    /**
     * A null entity gives an instance whose list and amounts are all null.
     */
    public static BillVO createFrom(BillEntity billEntity) {
        if (billEntity == null) {
            return new BillVO();
        } else {
            String strEntity = JSON.toJSONString(billEntity);
            return JSON.parseObject(strEntity, BillVO.class);
        }
    }

}
