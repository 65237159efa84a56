/*
 * Selectable tag. Its uuid is an int here, unlike the String uuids elsewhere in this package, and
 * it is paired with its label text.
 */
package com.bravevel.driver.data.entity;

/**
 * 反馈标签
 */
public class CoupleTagsEntity {
    private int uuid;
    private String label;

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
