/*
 * Persisted push message. Extending LitePal's DataSupport maps each non-static field to a column,
 * so renaming, adding or retyping a field changes the stored table. Instances are filled through
 * setters and then saved or queried through the inherited LitePal methods. Wrapper fields (type,
 * pushTime) can come back null, while isRead is primitive and is never null.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 推送消息，以LitePal保存；uuid为消息uuid，driverUuid为收到消息的司机
 */
public class AndaMessageEntity extends DataSupport {
    private String uuid;
    private String driverUuid;
    /**
     * Integer rather than int, so a message without a type reads as null; compare with equals, or
     * unbox only after a null check.
     */
    private Integer type;  // 1系统 2反馈 4订单 5账单 6钱包
    private String typeStr;
    private String title;
    private String content;
    private String report;  // 播报内容
    private String linkUrl;
    private String orderUuid;
    /**
     * Long wrapper: unboxing an unset pushTime into a long throws NullPointerException.
     */
    private Long pushTime;
    /**
     * A new instance starts at 0, not the read value 1, so a message counts as unread until it is
     * set explicitly.
     */
    private int isRead;  // 1已读

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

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

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Long getPushTime() {
        return pushTime;
    }

    public void setPushTime(Long pushTime) {
        this.pushTime = pushTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
