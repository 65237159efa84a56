/*
 * Holds a cancellation description and its details, copied from a CancelDesEntity by writing it to
 * JSON and parsing that into this class; null input gives an empty instance.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.CancelDesEntity;

public class CancelDesVO {
    public String description;
    public String details;


    public static CancelDesVO createFrom(CancelDesEntity cepntity) {
        if (cepntity == null) {
            return new CancelDesVO();
        } else {
            String strEntity = JSON.toJSONString(cepntity);
            return JSON.parseObject(strEntity, CancelDesVO.class);
        }
    }
}
