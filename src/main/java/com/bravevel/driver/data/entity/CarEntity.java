/*
 * Vehicle record with public fields for identity, ownership and maintenance dates, plus private
 * driver, location and source-type fields reached through getters and setters. The date fields are
 * boxed Longs, so they stay null until set.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 车辆信息
 *
 */

public class CarEntity {

    /**
     * 车辆uuid
     */
    public String uuid;
    public String appid;
    /**
     * 品牌名称
     */
    public String brandName;
    /**
     * 车型级别uuid
     */
    public String carModelsLevelUuid;
    /**
     * 车牌号
     */
    public String plateNum;
    /**
     * 车身颜色
     */
    public String carColor;
    /**
     * 保险日期
     */
    public Long insuranceDate;
    /**
     * 保养日期
     */
    public Long maintainDate;
    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 更新时间
     */
    public Long updateTime;
    /**
     * 更新人
     */
    public String updater;
    /**
     * 归属班组uuid
     */
    public String teamUuid;
    /**
     * 归属公司
     */
    public String companyUuid;

    /**
     * 所属司机
     */
    private String driverUuid;

    /**
     * Stays null until setCoordinate is called.
     */
    private AddressEntity coordinate;

    /**
     * 车辆信息来源 0自有 1加盟
     */
    private int type;

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public AddressEntity getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(AddressEntity coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * type is a primitive int, so an unset source type reads 0, the same as the self-owned value
     * in the field comment.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
