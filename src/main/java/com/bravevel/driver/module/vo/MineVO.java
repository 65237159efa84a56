/*
 * Driver profile for the personal page, copied from a DriverEntity by a JSON round trip.
 * getBrandAndColor joins the car colour and brand into one display string.
 */
package com.bravevel.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.utils.TypeUtil;

/**
 * “我的”页面司机信息
 */
public class MineVO {

    @JSONField(name = "avatar")
    public String driverAvatar;
    @JSONField(name = "mobile")
    public String driverMobile;
    @JSONField(name = "plateNum")
    public String licencePlate;
    public String name;
    public String brandName;
    public String carColor;
    /**
     * These primitive fields stay 0 when the entity's JSON lacks them or when the entity is null.
     */
    public int orderCount;
    public int days;
    public int seats;
    public long memExpireDate;

    /**
     * JSON round trip; avatar, mobile and plateNum are renamed. A null entity gives an empty VO.
     */
    public static MineVO createFrom(DriverEntity entity) {
        return entity == null ? new MineVO() : JSON.parseObject(JSON.toJSONString(entity), MineVO.class);
    }

    public String getName() {
        return TypeUtil.getValue(name);
    }

    /**
     * 颜色•品牌，例如“白色•大众”；没有颜色时只有品牌
     */
    public String getBrandAndColor() {
        // For example, colour 白色 and brand 大众 give 白色•大众, while a missing colour gives only the
        // brand.
        StringBuilder builder = new StringBuilder();
        String color = TypeUtil.getValue(carColor);
        if (!TextUtils.isEmpty(color)) {
            builder.append(color).append("•");
        }
        builder.append(TypeUtil.getValue(brandName));
        return builder.toString();
    }
}
