/*
 * Complaint tag. The one-argument constructor leaves uuid null.
 */
package com.bravevel.driver.data.entity;

public class ComplainEntity {
    public String uuid;
    public String tagName;

    public ComplainEntity() {
    }

    public ComplainEntity(String tagName) {
        this.tagName = tagName;
    }
}
