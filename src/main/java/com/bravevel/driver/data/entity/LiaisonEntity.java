/*
 * Emergency contact record: an id, the contact's name and mobile, and a switch for trip notices.
 */
package com.bravevel.driver.data.entity;

/**
 * 紧急联系人
 */
public class LiaisonEntity {
    private String uuid;
    private String contactName;
    private String contactMobile;
    /**
     * An instance created without setting this starts at 0, not the on value 1.
     */
    private int tripNotice;  // 行程通知 1开启

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public int getTripNotice() {
        return tripNotice;
    }

    public void setTripNotice(int tripNotice) {
        this.tripNotice = tripNotice;
    }
}
