package com.bravevel.driver.data.entity;

import com.bravevel.utils.TypeUtil;

public class ProblemEntity {
    public String uuid;

    public String title;
    public String tag;
    public String identity;
    public String linkUrl;
    public String createTime;
    public String updateTime;
    public String updater;
    public String appid;

    /**
     * Returns title run through TypeUtil.getValue. The public field still holds the unconverted value.
     */
    public String getTitle() {
        return TypeUtil.getValue(title);
    }
}
