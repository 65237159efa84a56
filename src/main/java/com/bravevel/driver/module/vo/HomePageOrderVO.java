/*
 * Holds the order summary shown on the home page, copied from a HomePageOrderEntity by a fastjson
 * round trip whose keys match the field names.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.HomePageOrderEntity;
import com.bravevel.utils.TypeUtil;

public class HomePageOrderVO {

    public String uuid;
    public String originAddress;
    public String destAddress;
    /**
     * Numeric fields are boxed, so keys missing from the JSON stay null rather than zero.
     */
    public Long deparTime;
    public Double totalFare;
    public Integer typeTrip;
    public String actualPasNum;
    public Integer typeTime;
    public Integer subStatus; // 子状态


    public static HomePageOrderVO createFrom(HomePageOrderEntity homePageOrderEntity) {
        if (homePageOrderEntity == null) {
            return new HomePageOrderVO();
        } else {
            String strEntity = JSON.toJSONString(homePageOrderEntity);
            return JSON.parseObject(strEntity, HomePageOrderVO.class);
        }

    }

    /**
     * Passes the nullable departure time through TypeUtil.getLong to return a primitive.
     */
    public long getDepartTime() {
        return TypeUtil.getLong(deparTime);
    }

    public String getOriginAddress() {
        return TypeUtil.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtil.getValue(destAddress);
    }

}
