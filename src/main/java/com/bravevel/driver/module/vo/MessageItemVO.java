/*
 * Builds a message list item by serializing a MessageEntity to JSON with fastjson and parsing it
 * back, so fields bind by their JSONField names; a null entity gives an empty item.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.MessageEntity;

public class MessageItemVO {

    /**
     * 内容
     */
    @JSONField(name = "content")
    public String content;
    /**
     * Filled from the entity's pushTime property.
     */
    @JSONField(name = "pushTime")
    public long date;
    /**
     * 标题
     */
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "uuid")
    public String uuid;


    public static MessageItemVO createFrom(MessageEntity entity) {
        return entity == null ? new MessageItemVO() : JSON.parseObject(JSON.toJSONString(entity), MessageItemVO.class);
    }

}
