/*
 * Describes one driver route with depart time, origin and destination addresses and coordinates,
 * seat counts, fare, commission and the list of orders on it. Besides plain getters and setters,
 * it builds AMap LatLng points for the two ends and treats a zero coordinate as unset. Callers get
 * null instead of a point when either coordinate of an end is 0, so they must check the result
 * before using it. All other accessors only read or write their own field.
 */
package com.bravevel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class DetailRouteEntity {

    private String driverOrderUuid;
    /**
     * departTime is a raw long; its unit and epoch depend on whoever fills it.
     */
    private long departTime;
    private String originAddress;
    private String destAddress;
    private double destLat;
    private double originLat;
    private double originLng;
    private double destLng;
    private int mainStatus;
    /**
     * Seat counts are stored as given, and nothing here checks seats against allSeats.
     */
    private int allSeats;
    private int seats;
    private double orderFare;
    private double recommendCommission;

    public String getDriverOrderUuid() {
        return driverOrderUuid;
    }

    public void setDriverOrderUuid(String driverOrderUuid) {
        this.driverOrderUuid = driverOrderUuid;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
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

    /**
     * Returns null when originLat or originLng is exactly 0, so a real point on the equator or
     * prime meridian is also treated as missing. For example, (31.2, 121.5) gives a LatLng, while
     * (31.2, 0) gives null.
     */
    public LatLng getOriginLatLng() {
        if (originLat != 0 && originLng != 0) {
            return new LatLng(originLat, originLng);
        }
        return null;
    }

    /**
     * Uses the same rule as the origin: both destLat and destLng must be non-zero, otherwise the
     * result is null.
     */
    public LatLng getDestLatLng() {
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

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public int getAllSeats() {
        return allSeats;
    }

    public void setAllSeats(int allSeats) {
        this.allSeats = allSeats;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public double getOrderFare() {
        return orderFare;
    }

    public void setOrderFare(double orderFare) {
        this.orderFare = orderFare;
    }

    public double getRecommendCommission() {
        return recommendCommission;
    }

    public void setRecommendCommission(double recommendCommission) {
        this.recommendCommission = recommendCommission;
    }

    public List<PoolOrderListEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<PoolOrderListEntity> orderList) {
        this.orderList = orderList;
    }

    /**
     * Orders on this route. The field is null until set, since no constructor or initializer fills
     * it.
     */
    private List<PoolOrderListEntity> orderList;


}
