/*
 * Holds a car's map position, business type and id, built directly or from a CarEntity, and serves
 * as the base that DriverCarVO extends with bubble data.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.entity.CarEntity;
import com.bravevel.driver.module.map.BusinessCarType;

public class CarVO {
    private LatLng mLatLng;
    private BusinessCarType mBusinessCarType; // 车的类型
    private String mCarId; // 网约车id（就是司机uuid）

    public CarVO(LatLng latLng, BusinessCarType BusinessCarType, String carId) {
        mLatLng = latLng;
        mBusinessCarType = BusinessCarType;
        mCarId = carId;
    }

    public CarVO() {
    }



    /**
     * Reads the position from the entity's coordinate object and maps its type code through
     * BusinessCarType.fromCode; the driver uuid becomes the car id. A null entity gives an
     * instance with every field null.
     */
    public static CarVO createFrom(CarEntity carEntity) {
        if (carEntity != null) {
            LatLng latLng = new LatLng(carEntity.getCoordinate().getLat(), carEntity.getCoordinate().getLng());
            return new CarVO(latLng, BusinessCarType.fromCode(carEntity.getType()), carEntity.getDriverUuid());
        } else {
            return new CarVO();
        }
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    public BusinessCarType getCarType() {
        return mBusinessCarType;
    }

    public void setCarType(BusinessCarType carType) {
        mBusinessCarType = carType;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }

}
