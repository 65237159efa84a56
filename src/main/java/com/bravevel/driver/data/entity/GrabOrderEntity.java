/*
 * Public-field holder for a grabbable order. totalFare and resSeat are strings, while routeFare
 * and seat are numbers, so comparing them needs parsing.
 */
package com.bravevel.driver.data.entity;

public class GrabOrderEntity {

    public String uuid;
    public long deparTime;
    public int pasNum;
    public int seat;
    public String resSeat;
    public int typeTrip;
    public int typeTime;
    public String originCity;
    public String destCity;
    public String originBuscircle;
    public String destBuscircle;
    public String totalFare;
    public String routeUuid;
    public int subStatus;
    public double routeFare;


}
