/*
 * Serializable announcement with a title, content, an optional link and a type. For the link type,
 * href carries the target.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

/**
 * 公告
 */
public class NoticeEntity implements Serializable {
    private String title;
    private String content;
    private String href;  // 链接
    /**
     * Integer, so a null type matches no code; use equals or check for null before unboxing.
     */
    private Integer type;  // 2链接公告
    /**
     * Primitive long, 0 when not set.
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
