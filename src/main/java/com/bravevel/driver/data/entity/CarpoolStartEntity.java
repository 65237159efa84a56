/*
 * Carpool departure point: origin city, its id and its business circle.
 */
package com.bravevel.driver.data.entity;

public class CarpoolStartEntity {

    /**
     * 出发点市
     */
    public String originCity;
    /**
     * 出发点市id
     */
    public String originCityId;

    /**
     * 出发点商圈
     */
    public String originBuscircle;

}
