/*
 * Holds the fields of an order to be saved, filled from a start and an end location by one of two
 * static builders. createFrom copies from AddressEntity values and createFromArea copies from
 * AreaEntity values. Both builders set the depart time and the time type, and both leave lat, lng
 * and source at their zero defaults. The other members are plain accessors, so any field can still
 * be set or overridden after building.
 */
package com.bravevel.driver.data.params;

import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;

public class SaveOrderParam {
    /**
     * Both builders copy reservationTime here unchanged, so the unit is whatever the caller
     * passes.
     */
    private long departTime;

    private String originAddress;
    private String originCity;
    private String originAddressDetail;
    private String originAdCode;
    private double originLat;
    private double originLng;

    private String destAddress;
    private String destCity;
    private String destAddressDetail;
    private String destAdCode;
    private double destLat;
    private double destLng;

    /**
     * Neither builder sets lat or lng, so they stay 0.0 unless setLat or setLng is called.
     */
    private double lat;
    private double lng;

    /**
     * Also left at 0 by both builders; only setSource changes it.
     */
    private int source;

    /**
     * Both builders store 2 when isReservation is true and 1 otherwise; any other value can only
     * come from setTypeTime.
     */
    private int typeTime;

    /**
     * Throws NullPointerException if origin or dest is null. departTime receives reservationTime
     * even when isReservation is false, so a caller passing 0 for an immediate order gets 0
     * stored. The address title goes into the address field and the full address goes into the
     * detail field.
     */
    public static SaveOrderParam createFrom(AddressEntity origin, AddressEntity dest, boolean isReservation, long reservationTime) {
        SaveOrderParam param = new SaveOrderParam();
        param.setDepartTime(reservationTime);
        param.setOriginAdCode(origin.getAdCode());
        param.setOriginLng(origin.getLng());
        param.setOriginLat(origin.getLat());
        param.setOriginCity(origin.getCity());
        param.setOriginAddress(origin.getAddressTitle());
        param.setOriginAddressDetail(origin.getAddress());

        param.setDestAdCode(dest.getAdCode());
        param.setDestLng(dest.getLng());
        param.setDestLat(dest.getLat());
        param.setDestCity(dest.getCity());
        param.setDestAddress(dest.getAddressTitle());
        param.setDestAddressDetail(dest.getAddress());
        param.setTypeTime(isReservation ? 2 : 1);

        return param;
    }

    /**
     * Follows the same mapping as createFrom, but reads AreaEntity values. Here both the address
     * and the detail field get getAreaCityAndName(), so the two fields hold identical text.
     */
    public static SaveOrderParam createFromArea(AreaEntity origin, AreaEntity dest, boolean isReservation, long reservationTime) {
        SaveOrderParam param = new SaveOrderParam();

        param.setDepartTime(reservationTime);

        // Concatenating with an empty string turns the code into its string form, so a numeric
        // code 42 becomes "42", matching the String type of the ad-code fields.
        param.setOriginAdCode(origin.getCode() + "");
        param.setOriginLng(origin.getLng());
        param.setOriginLat(origin.getLat());
        param.setOriginCity(origin.getCityName());
        param.setOriginAddress(origin.getAreaCityAndName());
        param.setOriginAddressDetail(origin.getAreaCityAndName());

        param.setDestAdCode(dest.getCode() + "");
        param.setDestLng(dest.getLng());
        param.setDestLat(dest.getLat());
        param.setDestCity(dest.getCityName());
        param.setDestAddress(dest.getAreaCityAndName());
        param.setDestAddressDetail(dest.getAreaCityAndName());

        param.setTypeTime(isReservation ? 2 : 1);

        return param;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginAdCode() {
        return originAdCode;
    }

    public void setOriginAdCode(String originAdCode) {
        this.originAdCode = originAdCode;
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

    public String getDestAdCode() {
        return destAdCode;
    }

    public void setDestAdCode(String destAdCode) {
        this.destAdCode = destAdCode;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
