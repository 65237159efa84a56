/*
 * Stores one map point (latitude, longitude, upload time and order uuid) as a LitePal DataSupport
 * row. It is also a Parcelable, so it can be passed between Android components. createForm copies
 * a RealPointEntity into a new instance tagged with an order uuid. The Parcel constructor must
 * read the four fields in the order writeToParcel writes them.
 */
package com.bravevel.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class RealPointLibEntity extends DataSupport implements Parcelable {
    private double lat;
    private double lng;
    private long uploadTime;
    private String orderUuid;


    /**
     * Reads lat, lng, uploadTime, orderUuid in exactly the order writeToParcel writes them.
     * Changing one side alone shifts every later value.
     */
    protected RealPointLibEntity(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        uploadTime = in.readLong();
        orderUuid = in.readString();
    }

    /**
     * createForm builds from this constructor; the fields stay 0 and null until set.
     */
    public RealPointLibEntity() {

    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeLong(uploadTime);
        dest.writeString(orderUuid);
    }


    public static final Creator<RealPointLibEntity> CREATOR = new Creator<RealPointLibEntity>() {
        @Override
        public RealPointLibEntity createFromParcel(Parcel in) {
            return new RealPointLibEntity(in);
        }

        @Override
        public RealPointLibEntity[] newArray(int size) {
            return new RealPointLibEntity[size];
        }
    };

    /**
     * Always returns a new entity. When realPointEntity is null, the result keeps coordinates and
     * time at 0 and has no order uuid, even though uuid was passed.
     */
    public static RealPointLibEntity createForm(RealPointEntity realPointEntity, String uuid) {
        RealPointLibEntity entity = new RealPointLibEntity();
        if (null != realPointEntity) {
            entity.setOrderUuid(uuid);
            entity.setLat(realPointEntity.getLat());
            entity.setLng(realPointEntity.getLng());
            entity.setUploadTime(realPointEntity.getUploadTime());
        }
        return entity;
    }
}
