/*
 * Holds one selectable cancellation reason, an id and its tag text, copied from a
 * CancelReasonEntity by a fastjson round trip where keys match the field names; null input gives
 * empty fields.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.CancelReasonEntity;

import java.io.Serializable;

public class CancelReasonVO implements Serializable {

    public String uuid;
    public String tagName;

    public static CancelReasonVO createFrom(CancelReasonEntity enetityList) {
        if (enetityList == null) {
            return new CancelReasonVO();
        } else {
            String strEntity = JSON.toJSONString(enetityList);
            return JSON.parseObject(strEntity, CancelReasonVO.class);
        }
    }

}
