/*
 * One submitted feedback record: when it was made, the tag chosen, the problem text and its
 * handling status.
 */
package com.bravevel.driver.data.entity;

/**
 * 反馈记录
 */
public class CoupleHistoryEntity {
    /**
     * Primitive long, 0 when not set.
     */
    private long createTime;
    private String label;  // 反馈标签
    private String problemDescribe;
    /**
     * The status is text rather than a numeric code, so it is shown or compared as a string.
     */
    private String status;  // 处理状态

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getProblemDescribe() {
        return problemDescribe;
    }

    public void setProblemDescribe(String problemDescribe) {
        this.problemDescribe = problemDescribe;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
