/*
 * Public-field holder for one feedback item with title, content, status, reply text, user id and
 * long timestamps.
 */
package com.bravevel.driver.data.entity;

public class FeedBackEntity {
    public String uuid;
    public String title;
    public String content;
    public int status;
    public String userUuid;
    public long createTime;
    public int identity;
    public String appid;
    public String updater;
    public long updateTime;
    public String replyContent;
}
