/*
 * Holds one comment's text and creation timestamp, renamed from the entity's createTime key,
 * converted from a CommentEntity by a fastjson round trip; null input returns an empty instance.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.CommentEntity;

public class CommentVO {

    @JSONField(name = "createTime")
    public long date;
    @JSONField(name = "content")
    public String content;


    public static CommentVO createFrom(CommentEntity commentEntity) {
        if (commentEntity == null) {
            return new CommentVO();
        } else {
            String strEntity = JSON.toJSONString(commentEntity);
            return JSON.parseObject(strEntity, CommentVO.class);
        }
    }

}
