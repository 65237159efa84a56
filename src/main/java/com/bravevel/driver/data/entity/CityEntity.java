/*
 * City list item: the city name, its administrative code, and the letter used to group and sort
 * the list.
 */
package com.bravevel.driver.data.entity;

/**
 * 城市（选择城市列表）
 */
public class CityEntity {
    private String cityName;
    /**
     * A String, so codes keep their exact text and are compared with equals, not numerically.
     */
    private String adcode;
    private String sortLetters;  // 拼音首字母

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
