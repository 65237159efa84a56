/*
 * Holds a driver's accumulated mileage and position as nullable boxed values.
 */
package com.bravevel.driver.module.vo;

import java.io.Serializable;

public class DriverVO implements Serializable {

    public Double mileage; // 累计里程
    public Double lat; // 纬度
    public Double lng; // 经度

}
