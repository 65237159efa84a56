/*
 * Public-field holder for a help entry with a link URL. Its boxed times and identity may stay
 * null.
 */
package com.bravevel.driver.data.entity;

public class CommonProblemEntity {
    public String title;
    public String uuid;
    public String linkUrl;
    public String tag;
    public String updater;
    public String appid;
    public Long createTime;
    public Long updateTime;
    public Integer identity;
}
