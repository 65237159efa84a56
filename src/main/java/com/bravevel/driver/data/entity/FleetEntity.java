/*
 * Fleet choice: a uuid that identifies it and a display fleetName, both nullable Strings set only
 * through accessors.
 */
package com.bravevel.driver.data.entity;

/**
 * 所属车队（加盟）
 */
public class FleetEntity {
    private String uuid;
    private String fleetName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }
}
