/*
 * Carries a driver's status with region codes and names for belong, origin and destination,
 * matching audit-side names, an audit status, carpool, fleet and driver-order ids, an enter count
 * and a total fare. Every field is private and reached through a plain getter and setter pair.
 * Fields are declared between the accessors, so a field's declaration may sit below the methods
 * that use it. The int and double fields default to 0 when never set, so a stored 0 cannot be told
 * apart from a missing value.
 */
package com.bravevel.driver.data.entity;

public class DriverStatusEntity {

    private int status;
    /**
     * Adcodes are ints here, but other entities keep an adcode as a String or an Integer, so
     * passing one across needs parsing or unboxing.
     */
    private int belongAdcode;
    private String belongName;
    private int originAdcode;

    private String carpoolUuid;

    private String fleetUuid;

    public int getEnterCount() {
        return enterCount;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    /**
     * Declared after its accessors. Java lets a method refer to a field declared later in the
     * class.
     */
    private int enterCount;
    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public int getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(int destAdcode) {
        this.destAdcode = destAdcode;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public String getAuditBelongName() {
        return auditBelongName;
    }

    public void setAuditBelongName(String auditBelongName) {
        this.auditBelongName = auditBelongName;
    }

    public String getAuditOriginName() {
        return auditOriginName;
    }

    public void setAuditOriginName(String auditOriginName) {
        this.auditOriginName = auditOriginName;
    }

    public String getAuditDestName() {
        return auditDestName;
    }

    public void setAuditDestName(String auditDestName) {
        this.auditDestName = auditDestName;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * These fields back the name and audit accessors above. Nothing here keeps an audit name in
     * step with its non-audit counterpart.
     */
    private String originName;
    private int destAdcode;
    private String destName;
    private String auditBelongName;

    private String auditOriginName;
    private String auditDestName;
    private int auditStatus;


    /**
     * driverOrderUuid stays null until setDriverOrderUuid is called.
     */
    private String driverOrderUuid;

    public void setDriverOrderUuid(String driverOrderUuid) {
        this.driverOrderUuid = driverOrderUuid;
    }

    public String getDriverOrderUuid() {
        return driverOrderUuid;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBelongAdcode() {
        return belongAdcode;
    }

    public void setBelongAdcode(int belongAdcode) {
        this.belongAdcode = belongAdcode;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public int getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(int originAdcode) {
        this.originAdcode = originAdcode;
    }

    public String getDestName() {
        return destName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * A primitive double, so an unset totalFare reads as 0.0, not null.
     */
    private double totalFare;

    public String getFleetUuid() {
        return fleetUuid;
    }

    public void setFleetUuid(String fleetUuid) {
        this.fleetUuid = fleetUuid;
    }

    public String getCarpoolUuid() {
        return carpoolUuid;
    }

    public void setCarpoolUuid(String carpoolUuid) {
        this.carpoolUuid = carpoolUuid;
    }
}
