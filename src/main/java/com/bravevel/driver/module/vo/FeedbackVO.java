/*
 * Holds one feedback item with title, content and reply, copied from a FeedBackEntity by a
 * fastjson round trip; null input gives an empty instance.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.FeedBackEntity;

public class FeedbackVO {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "replyContent")
    public String reply;

    /**
     * Starts false unless the parsed JSON carries a matching key.
     */
    public boolean isOpen; // 是否打开（展开）

    public static FeedbackVO createFrom(FeedBackEntity FeedBackEntity) {
        if (FeedBackEntity == null) {
            return new FeedbackVO();
        } else {
            String strEntity = JSON.toJSONString(FeedBackEntity);
            return JSON.parseObject(strEntity, FeedbackVO.class);
        }

    }

}
