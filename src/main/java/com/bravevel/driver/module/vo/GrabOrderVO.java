/*
 * Holds a route order offered for grabbing, cities, business areas, fare, departure time,
 * passenger count and seats, copied from a GrabOrderEntity by a fastjson round trip under the
 * JSONField names.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.GrabOrderEntity;

import java.io.Serializable;

public class GrabOrderVO implements Serializable{

    @JSONField(name = "originCity")
    public String startCity;
    @JSONField(name = "destCity")
    public String endCity;
    @JSONField(name = "originBuscircle")
    public String startArea;
    @JSONField(name = "destBuscircle")
    public String endArea;
    @JSONField(name = "routeUuid")
    public String routeUuid;
    @JSONField(name = "routeFare")
    public double price;
    @JSONField(name = "deparTime")
    public long time;
    @JSONField(name = "pasNum")
    public int pasNum;
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "seat")
    public int seat;
    @JSONField(name = "resSeat")
    public int resSeat;
    /**
     * Unannotated, so it is filled from a JSON key of the same name.
     */
    public int typeTime;


    /**
     * Null input gives an instance with null strings and zero numbers.
     */
    public static GrabOrderVO createFrom(GrabOrderEntity grabOrder) {
        if (grabOrder == null) {
            return new GrabOrderVO();
        } else {
            String strEntity = JSON.toJSONString(grabOrder);
            return JSON.parseObject(strEntity, GrabOrderVO.class);
        }

    }



}
