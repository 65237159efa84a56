/*
 * Holds one help entry, a title and link address, copied from a ProblemEntity by a fastjson round
 * trip whose keys map through the JSONField names; null gives empty fields.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.ProblemEntity;

import java.io.Serializable;

public class FaqVO implements Serializable{

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "linkUrl")
    public String link_url;

    public static FaqVO createFrom(ProblemEntity problemEntity) {
        if (problemEntity == null) {
            return new FaqVO();
        } else {
            String strEntity = JSON.toJSONString(problemEntity);
            return JSON.parseObject(strEntity, FaqVO.class);
        }

    }
}
