/*
 * Serializable bean for a pool or trip order shown to a driver. It holds addresses with detail
 * text and coordinates, departure times, seat and passenger counts, distances, fares, status codes
 * and passenger identity. Nearly every member is a plain getter and setter over a private field.
 * Only getOriginLatLng and getDestLatLng compute anything: they turn stored coordinates into AMap
 * LatLng objects, or null. Some fields are declared between the methods further down.
 */
package com.bravevel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing members
 * can make copies serialized earlier unreadable.
 */
public class PoolOrderListEntity implements Serializable {

    /**
     * Primitive fields start at 0 and cannot be null, so an omitted value looks the same as a real
     * 0. The coordinate getters below rely on this.
     */
    private long departTime;

    private String originAddress;
    private String destAddress;
    /**
     * Longitude and latitude are stored as separate doubles. The LatLng getters pass them latitude
     * first.
     */
    private double originLng;
    private double originLat;
    private double destLng;
    private double destLat;

    private int seats;
    private String passUuid;

    private int actualPassNum;
    /**
     * distance, startDistance and endDistance are stored as given; none is computed from the
     * coordinates in this class.
     */
    private double distance;

    private int passNum;

    private String avatar;
    private String nickName;
    private String passName;

    private int mainStatus;
    private int subStatus;
    private int payStatus;

    private String uuid;

    /**
     * departTimeEarly and departTimeLast bound a departure window as long values, separate from
     * the single departTime and from the passenger's departTimePass.
     */
    private long departTimeEarly;
    private long departTimeLast;

    private double totalFare;
    /**
     * nowPage is kept per order, so each item carries its own page number.
     */
    private int nowPage;
    /**
     * isInvited is an int flag that defaults to 0 when unset.
     */
    private int isInvited;

    private String originAddressDetail;
    private String destAddressDetail;

    private String rate;
    /**
     * passNickName and passNickname are two distinct fields that differ only in case, each with
     * its own accessors. Nothing copies one into the other, so the caller must set the same one it
     * reads.
     */
    private String passNickName;
    private double startDistance;
    private double endDistance;
    private String passMobile;
    private String passNickname;
    private String passOrderUuid;//司机订单与乘客订单对应的uuid

    private long departTimePass;//行程乘客出发时间

    public long getDepartTimePass() {
        return departTimePass;
    }

    public void setDepartTimePass(long departTimePass) {
        this.departTimePass = departTimePass;
    }

    public String getPassOrderUuid() {
        return passOrderUuid;
    }

    public void setPassOrderUuid(String passOrderUuid) {
        this.passOrderUuid = passOrderUuid;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public LatLng getOriginLatLng() {
        // Returns null unless both origin coordinates are non-zero, so an exact 0 on either axis
        // counts as unset. For example, originLat 31.2 with originLng 0 gives null, while 31.2 and
        // 121.5 give LatLng(31.2, 121.5). Callers must check for null.
        if (originLat != 0 && originLng != 0) {
            return new LatLng(originLat, originLng);
        }
        return null;
    }

    public LatLng getDestLatLng() {
        // Uses the same rule as the origin: destLat and destLng must both be non-zero, otherwise
        // null is returned instead of a LatLng.
        if (destLat != 0 && destLng != 0) {
            return new LatLng(destLat, destLng);
        }
        return null;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * mobile is declared after its accessors; Java allows fields anywhere in the class body, so
     * its position has no effect. It is separate from passMobile.
     */
    private String mobile;

    public double getThankFee() {
        return thankFee;
    }

    public void setThankFee(double thankFee) {
        this.thankFee = thankFee;
    }

    /**
     * thankFee and thanksFare are two separate doubles, each with only its own accessor pair, and
     * neither is derived from the other.
     */
    private double thankFee;

    public double getThanksFare() {
        return thanksFare;
    }

    public void setThanksFare(double thanksFare) {
        this.thanksFare = thanksFare;
    }

    private double thanksFare;

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    /**
     * planFare, like the other fares here, is a double, so sums of amounts can pick up binary
     * rounding error.
     */
    private double planFare;

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPassNickName() {
        return passNickName;
    }

    public void setPassNickName(String passNickName) {
        this.passNickName = passNickName;
    }

    public long getDepartTimeEarly() {
        return departTimeEarly;
    }

    public void setDepartTimeEarly(long departTimeEarly) {
        this.departTimeEarly = departTimeEarly;
    }

    public long getDepartTimeLast() {
        return departTimeLast;
    }

    public void setDepartTimeLast(long departTimeLast) {
        this.departTimeLast = departTimeLast;
    }

    public int getActualPassNum() {
        return actualPassNum;
    }

    public void setActualPassNum(int actualPassNum) {
        this.actualPassNum = actualPassNum;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(double startDistance) {
        this.startDistance = startDistance;
    }

    public double getEndDistance() {
        return endDistance;
    }

    public void setEndDistance(double endDistance) {
        this.endDistance = endDistance;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * isNewUser is another field declared after its accessors; as an int it reads 0 when unset.
     */
    private int isNewUser;

    public String getPassMobile() {
        return passMobile;
    }

    public void setPassMobile(String passMobile) {
        this.passMobile = passMobile;
    }

    public String getPassNickname() {
        return passNickname;
    }

    public void setPassNickname(String passNickname) {
        this.passNickname = passNickname;
    }
}
