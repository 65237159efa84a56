/*
 * Public-field holder for one evaluation record. createTime is a long number, while updateTime is
 * kept as a string.
 */
package com.bravevel.driver.data.entity;

public class CommentEntity {
    public String name;
    public String mobile;
    public String fromUuid;
    public String toUuid;
    public long createTime;
    public String updateTime;
    public String updater;
    public String orderUuid;
    public String uuid;
    public double score;
    public String evaluateTag;
    public String content;
}
