/*
 * Order summary. actualPasNum is a string, while the other numeric fields are boxed and may be
 * null.
 */
package com.bravevel.driver.data.entity;

public class HomePageOrderEntity {
    public Double totalFare;
    public String originAddress;
    public String uuid;
    public String destAddress;
    public Long deparTime;
    public Integer typeTrip;
    public Integer subStatus;
    public String actualPasNum;
    public Integer typeTime;
}
