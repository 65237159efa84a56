/*
 * Extracts the messages list from a DriverEntity through a fastjson round trip; a null entity
 * yields an object whose list is null.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.DriverEntity;

import java.util.List;

public class MessageVO {


    public List<MessageItemVO> messages;


    public static MessageVO createFrom(DriverEntity entity) {
        return entity == null ? new MessageVO() : JSON.parseObject(JSON.toJSONString(entity), MessageVO.class);
    }

}
