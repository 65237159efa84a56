/*
 * Mutable position-upload body holding one sample of where the driver is, along with order,
 * vehicle and app state. It is filled through setters and serialized through the matching getters.
 * No setter checks its value, so whatever is set, including null for the boxed fields, is sent as
 * it stands.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 上传位置报文体（拼写沿用 Postion），经 UploadPostionList 发送
 */
public class UploadPostion implements Body {
    /**
     * 是否为当前位置，UploadPostionList.createFrom 置为 true
     */
    public boolean isPresent;
    /**
     * adcode and the uuid strings below are passed through as given; nothing here checks their
     * format or whether they are empty.
     */
    private String adcode;//行政区域代码
    private String locationUuid;
    private String driverUuid;
    private String vehicleUuid;
    private String vehLvUuid;
    private String orderUuid;
    private String passengerUuid;
    /**
     * A primitive, so it defaults to 0 and can never be null, unlike the boxed lat, lng, angle and
     * mileage.
     */
    private double distance;//距上次上传的距离（公里）
    /**
     * Boxed, so a reading that was never set stays null instead of looking like a coordinate of
     * 0.0.
     */
    private Double lat;
    private Double lng;
    private Double angle;
    private String appid;
    private Double mileage;//实时里程
    /**
     * uploadTime, orderStatus and speed are primitives, so any of them that is never set holds 0.
     */
    private long uploadTime;
    private int orderStatus;
    private double speed;
    /**
     * An int rather than a boolean, so any value is stored and sent, not just 0 or 1.
     */
    private int isListen;//是否听单
    private int depend;
    /**
     * Any int is accepted; if it is never set it holds 0, which lies outside the listed values 1
     * to 3.
     */
    private int appStatus;//应用状态：1前台 2后台 3熄屏
    private String dispatchUuid;
    private int isNavigation;//是否导航距离 为1

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public void setVehicleUuid(String vehicleUuid) {
        this.vehicleUuid = vehicleUuid;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * No range check is made, so negative or NaN values are stored as given.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public Double getMileage() {
        return mileage;
    }

    /**
     * Passing null clears the value, which a primitive field could not hold.
     */
    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    /**
     * Takes a plain long; no unit conversion is done here.
     */
    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public int getDepend() {
        return depend;
    }

    public void setDepend(int depend) {
        this.depend = depend;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getDispatchUuid() {
        return dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public int getIsNavigation() {
        return isNavigation;
    }

    public void setIsNavigation(int isNavigation) {
        this.isNavigation = isNavigation;
    }
}
