/*
 * Public-field holder for one map position sample tied to an order, plus a toString that prints
 * every field in declaration order for logging.
 */
package com.bravevel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

public class UploadOrderEntity {

    public long timeStamp;
    public LatLng currentPoint;
    public float angle;
    public String orderUuid;
    public String passengerUuid;
    /**
     * mileage and uploadTime are boxed and may be null, unlike the primitive fields, which default
     * to 0.
     */
    public Double mileage;//实时里程
    public Long uploadTime; //上次上传的时间
    public int orderStatus; //订单状态
    public double speed;
    public int isNavigation; //是否导航距离 为1

    @Override
    public String toString() {
        // String concatenation prints unset reference fields as the text null and formats
        // currentPoint through LatLng's own toString.
        return "UploadOrderEntity{" +
                "timeStamp=" + timeStamp +
                ", currentPoint=" + currentPoint +
                ", angle=" + angle +
                ", orderUuid='" + orderUuid + '\'' +
                ", passengerUuid='" + passengerUuid + '\'' +
                ", mileage=" + mileage +
                ", uploadTime=" + uploadTime +
                ", orderStatus=" + orderStatus +
                ", speed=" + speed +
                ", isNavigation=" + isNavigation +
                '}';
    }
}
