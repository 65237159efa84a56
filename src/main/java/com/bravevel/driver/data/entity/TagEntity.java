/*
 * Public-field record; createTime is a long while updateTime is a String, so they need different
 * handling.
 */
package com.bravevel.driver.data.entity;

public class TagEntity {
    public String uuid;
    public String driverUuid;
    public int tagCount;
    public String tagUuid;
    public String tagName;
    public String updater;
    public long createTime;
    public String updateTime;
}
