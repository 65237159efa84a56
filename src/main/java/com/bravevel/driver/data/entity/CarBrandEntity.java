/*
 * Holds a car brand name and the pinyin initial letters used when displaying it; both are plain
 * strings read and written through getters and setters.
 */
package com.bravevel.driver.data.entity;

public class CarBrandEntity {

    private String brandName;
    private String sortLetters;  //显示数据拼音的首字母
    
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
