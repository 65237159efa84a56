/*
 * Order-listening settings. remindType is a public field, while the time window sits behind
 * accessors.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 听单设置（提醒类型与听单时间段）
 */
public class OrderListenerEntity {
    /**
     * 提醒类型，见RemindType
     */
    public Integer remindType;
    /**
     * 听单开始、结束时间，为空表示不限
     */
    private Long startTime;
    /**
     * The two bounds are independent; either one may be null on its own.
     */
    private Long endTime;

    public OrderListenerEntity() {
    }

    /**
     * Leaves startTime and endTime null.
     */
    public OrderListenerEntity(Integer remindType) {
        this.remindType = remindType;
    }

    /**
     * A null remind type reads as 1, the default the settings screens use.
     */
    public int getRemindType() {
        return remindType == null ? 1 : remindType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
