/*
 * Location report sent over the long connection. The constructor fills every field a report always
 * carries. It fixes the type to UPLOAD_LOCATION and takes appid from AppConfig.APP_ID. The order
 * fields (order, passenger and dispatch uuids, mileage, upload time, order status, listen and
 * navigation flags) are set only through setters when they apply, and are otherwise left at null
 * or 0.
 */
package com.bravevel.driver.socket.message;

import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.socket.message.base.Message;
import com.bravevel.driver.socket.message.base.MessageType;

/**
 * 上传位置报文
 */
public class UploadLocationMessage extends Message {
    private String locationUuid;//位置标识（触发时间）
    private String driverUuid;
    private String vehLvUuid;//车辆级别（车型）
    private String vehicleUuid;
    /**
     * A primitive, so a report always carries a distance, 0.0 when the caller passes zero; lat,
     * lng and angle are boxed and may be null.
     */
    private double distance;//距上次上传的距离（公里）
    private Double lat;
    private Double lng;
    private Double angle;
    private double speed;
    private String adcode;//行政区域代码
    private int networkType;//网络类型
    private int loginStatus;//登录状态
    private int appStatus;//应用状态：1前台 2后台 3熄屏
    private int depend;//司机端上传固定为 2
    private String appid;

    /**
     * Order-related fields start as null, or as 0 for the int fields, until a setter fills them.
     */
    private String orderUuid;
    private String passengerUuid;
    private String dispatchUuid;
    private Double mileage;//实时里程
    private Long uploadTime;
    private int orderStatus;
    private int isListen;//是否听单
    private int isNavigation;//是否导航距离 为1

    /**
     * The parameters map one to one onto the fields of the same name; the type and appid are not
     * parameters because the constructor always sets them itself.
     */
    public UploadLocationMessage(String locationUuid, String driverUuid, String vehLvUuid, String vehicleUuid,
                                 double distance, Double lat, Double lng, Double angle, double speed, String adcode,
                                 int networkType, int loginStatus, int appStatus, int depend) {
        setType(MessageType.UPLOAD_LOCATION);
        // The app id comes from the global config rather than from the caller, so every report
        // from this app carries the same value.
        this.appid = AppConfig.APP_ID;
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.vehLvUuid = vehLvUuid;
        this.vehicleUuid = vehicleUuid;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.adcode = adcode;
        this.networkType = networkType;
        this.loginStatus = loginStatus;
        this.appStatus = appStatus;
        this.depend = depend;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public double getDistance() {
        return distance;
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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getAdcode() {
        return adcode;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getDepend() {
        return depend;
    }

    public String getAppid() {
        return appid;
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

    public String getDispatchUuid() {
        return dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public int getIsNavigation() {
        return isNavigation;
    }

    public void setIsNavigation(int isNavigation) {
        this.isNavigation = isNavigation;
    }
}
