/*
 * Holds one open carpool route as three areas (the area it belongs to, an origin and a
 * destination), each with an integer adcode and a display name, keyed by a carpool uuid. Apart
 * from the route name, every getter and setter only reads or writes its own field.
 */
package com.bravevel.driver.data.entity;

public class OpenRouteEntity {
    private String carpoolUuid;
    private int belongAdcode;
    private int destAdcode;
    private int originAdcode;
    private String belongName;
    private String originName;
    private String destName;
    private String carpoolName;

    public String getCarpoolUuid() {
        return carpoolUuid;
    }

    public void setCarpoolUuid(String carpoolUuid) {
        this.carpoolUuid = carpoolUuid;
    }

    public int getBelongAdcode() {
        return belongAdcode;
    }

    public void setBelongAdcode(int belongAdcode) {
        this.belongAdcode = belongAdcode;
    }

    public int getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(int originAdcode) {
        this.originAdcode = originAdcode;
    }

    public int getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(int destAdcode) {
        this.destAdcode = destAdcode;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getDestName() {
        return destName;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    /**
     * Builds the name from originName and destName joined by an em dash, so "A" and "B" give
     * "A—B". The value passed to setCarpoolName is stored in carpoolName, which this getter does
     * not read. A null side prints as the text "null".
     */
    public String getCarpoolName() {
        return originName+"—"+destName;
    }

    public void setCarpoolName(String carpoolName) {
        this.carpoolName = carpoolName;
    }
}
