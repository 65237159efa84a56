/*
 * Holds a tag's name and count, mapped from a TagEntity by a fastjson round trip on the keys
 * tagName and tagCount; it is Serializable with a fixed serialVersionUID.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.TagEntity;

import java.io.Serializable;

public class TagVO implements Serializable {
    private static final long serialVersionUID = -2956459979031719222L;
    @JSONField(name = "tagCount")
    public int number;
    @JSONField(name = "tagName")
    public String title;

    public static TagVO createFrom(TagEntity entity) {
        return entity == null ? new TagVO() : JSON.parseObject(JSON.toJSONString(entity), TagVO.class);
    }
}
