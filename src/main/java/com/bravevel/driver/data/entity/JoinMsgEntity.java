/*
 * Collects what a driver submits to join: personal and document details, picture fields, vehicle
 * data, city and operator codes, and the company, carpool and fleet involved. Every field is
 * public and also has a plain getter and setter, so code may write a value either way and both
 * reach the same field. The only accessor with a side effect is setCarColor, which writes a
 * verbose log line before storing the value. Date-like fields such as drivingTimeStr are held as
 * text and are never parsed here.
 */
package com.bravevel.driver.data.entity;

import android.util.Log;

public class JoinMsgEntity {

    /**
     * seats and type are primitive ints, so an unset value reads as 0. By contrast, adcode and
     * noneLocal are boxed and can be null.
     */
    public int seats;
    public int type;
    public String companyUuid;
    public String carpoolUuid;
    public String companyName;
    public String carpoolName;
    public String fleetName;
    public String fleetUuid;
    public String name;
    public String operateUuid;
    public String avatarPic;
    public String mobile;
    public String idcardNum;
    public String idcardPic;
    public String drivingPic;
    public String drivingNum;
    public String licensePic;
    /**
     * This field keeps its underscore spelling, so its accessors are getLicense_reverse_pic and
     * setLicense_reverse_pic. Any name-based mapping sees this exact spelling, not a camel-case
     * one.
     */
    public String license_reverse_pic;
    public String licenseNum;
    public String carPic;
    public String plateNum;
    public String platePic;
    public String vehicleBelong;
    public String brandName;
    public String brandStr;
    public String carColor;
    public String qualityCertificatePic;
    public String transportationWarrant;
    public String icons;
    public String uuid;
    public String appid;
    /**
     * adcode is an Integer, while operateAdcode is a String. Comparing them needs a conversion:
     * for example, adcode 310000 matches operateAdcode "310000" only after parsing or formatting
     * one side.
     */
    public Integer adcode;
    public String operateAdcode;
    /**
     * Boxed, so null means never set, which is distinct from 0.
     */
    public Integer noneLocal;
    public String cityName;
    /**
     * idcardFrontPic and idcardReversePic sit beside idcardPic, and nothing here keeps the three
     * consistent.
     */
    public String idcardFrontPic;
    public String idcardReversePic;
    public String residencePermitPic;
    /**
     * drivingTimeStr, licenseExpireTimeStr and licenseTimeStr hold dates already as text. No
     * accessor parses or validates them, so a bad format passes through unchanged.
     */
    public String drivingTimeStr;
    public String licenseExpireTimeStr;
    public String licenseTimeStr;
    public String operateName;
    public String inviteCode;
    public String deviceVersion;
    public String picBank;

    /**
     * Each getter and setter from here on only reads or writes the public field of the same name,
     * except setCarColor.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public String getDrivingPic() {
        return drivingPic;
    }

    public void setDrivingPic(String drivingPic) {
        this.drivingPic = drivingPic;
    }

    public String getLicense_reverse_pic() {
        return license_reverse_pic;
    }

    public void setLicense_reverse_pic(String license_reverse_pic) {
        this.license_reverse_pic = license_reverse_pic;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }

    public String getDrivingNum() {
        return drivingNum;
    }

    public void setDrivingNum(String drivingNum) {
        this.drivingNum = drivingNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarPic() {
        return avatarPic;
    }

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getVehicleBelong() {
        return vehicleBelong;
    }

    public void setVehicleBelong(String vehicleBelong) {
        this.vehicleBelong = vehicleBelong;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLicenseTimeStr() {
        return licenseTimeStr;
    }

    public void setLicenseTimeStr(String licenseTimeStr) {
        this.licenseTimeStr = licenseTimeStr;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

      public String getDrivingTimeStr() {
        return drivingTimeStr;
    }

    public void setDrivingTimeStr(String drivingTimeStr) {
        this.drivingTimeStr = drivingTimeStr;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when adcode was never set.
     */
    public Integer getAdcode() {
        return adcode;
    }

    public void setAdcode(Integer adcode) {
        this.adcode = adcode;
    }

    public String getOperateAdcode() {
        return operateAdcode;
    }

    public void setOperateAdcode(String operateAdcode) {
        this.operateAdcode = operateAdcode;
    }

    public String getIdcardPic() {
        return idcardPic;
    }

    public void setIdcardPic(String idcardPic) {
        this.idcardPic = idcardPic;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getCarColor() {
        return carColor;
    }

    /**
     * Logs the incoming value at verbose level under the tag "entity" before storing it. A null
     * carColor is logged as the text null and is still stored.
     */
    public void setCarColor(String carColor) {
        Log.v("entity", "OnPopupItemClick carColor=" + carColor);
        this.carColor = carColor;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public String getResidencePermitPic() {
        return residencePermitPic;
    }

    public void setResidencePermitPic(String residencePermitPic) {
        this.residencePermitPic = residencePermitPic;
    }

    public String getIdcardReversePic() {
        return idcardReversePic;
    }

    public void setIdcardReversePic(String idcardReversePic) {
        this.idcardReversePic = idcardReversePic;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getPlatePic() {
        return platePic;
    }

    public void setPlatePic(String platePic) {
        this.platePic = platePic;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getOperateUuid() {
        return operateUuid;
    }

    public void setOperateUuid(String operateUuid) {
        this.operateUuid = operateUuid;
    }

    /**
     * May return null, like getAdcode, so unboxing the result into an int throws when noneLocal is
     * unset.
     */
    public Integer getNoneLocal() {
        return noneLocal;
    }

    public void setNoneLocal(Integer noneLocal) {
        this.noneLocal = noneLocal;
    }

    public String getLicenseExpireTimeStr() {
        return licenseExpireTimeStr;
    }

    public void setLicenseExpireTimeStr(String licenseExpireTimeStr) {
        this.licenseExpireTimeStr = licenseExpireTimeStr;
    }

    public String getBrandStr() {
        return brandStr;
    }

    public void setBrandStr(String brandStr) {
        this.brandStr = brandStr;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Returns the primitive type field, so a value never set comes back as 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getCarpoolName() {
        return carpoolName;
    }

    public void setCarpoolName(String carpoolName) {
        this.carpoolName = carpoolName;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getTransportationWarrant() {
        return transportationWarrant;
    }

    public void setTransportationWarrant(String transportationWarrant) {
        this.transportationWarrant = transportationWarrant;
    }

    public String getQualityCertificatePic() {
        return qualityCertificatePic;
    }

    public void setQualityCertificatePic(String qualityCertificatePic) {
        this.qualityCertificatePic = qualityCertificatePic;
    }

    public String getPicBank() {
        return picBank;
    }

    public void setPicBank(String picBank) {
        this.picBank = picBank;
    }
}
