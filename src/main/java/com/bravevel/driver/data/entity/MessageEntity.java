/*
 * Pushed message record. Its primitive times and codes read 0 when never set.
 */
package com.bravevel.driver.data.entity;

public class MessageEntity {
    public String appid;
    public String uuid;
    public long createTime;
    public String creator;
    public String title;
    public String pic;
    public String content;
    public int pushType;
    public String linkUrl;
    public long pushTime;
    public int pushObject;
    public String targetUuid;
    public int type;
}
