/*
 * Holds one complaint tag with id and text, built from a ComplainEntity by a fastjson round trip
 * or directly from a tag name.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.ComplainEntity;

public class ComplainVO {
    public String uuid;
    public String tagName;


    public static ComplainVO createFrom(ComplainEntity entity) {
        if (entity == null) {
            return new ComplainVO();
        } else {
            String strEntity = JSON.toJSONString(entity);
            return JSON.parseObject(strEntity, ComplainVO.class);
        }
    }

    public ComplainVO() {

    }

    /**
     * Sets only the text; uuid stays null.
     */
    public ComplainVO(String name) {
        this.tagName = name;
    }
}
