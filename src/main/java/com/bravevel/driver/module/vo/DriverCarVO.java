/*
 * Extends the car data with what the map bubble over a driver's car should show: a bubble mode,
 * whether the car heads to the destination, a fare and a waiting time, with string forms for the
 * fare and the timer.
 */
package com.bravevel.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.module.map.BusinessCarType;

public class DriverCarVO extends CarVO {
    private BubbleType mBubbleType;
    private boolean mIsToDest;
    private double mMoney;
    private int mWaitingSec;

    public enum BubbleType {
        SHOW_WAITING_TIME, // 显示等待时间
        SHOW_WAITING_TIME_AND_MONEY, // 显示等待时间和收费
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
        SHOW_CAR_NO_BUBBLE, // 不显示气泡

        SHOW_ROUTE_DISTANCE_AND_TIME,
        REMOVE_CAR_AND_BUBBLE; // 从地图上移除汽车
    }

    /**
     * Sets only the bubble mode; position, id and car type stay null, and money and waiting time
     * stay zero.
     */
    public DriverCarVO(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

    public DriverCarVO(LatLng latLng, String carId, BusinessCarType carType, BubbleType bubbleType, boolean isToDest, double money, int waitingSec) {
        super(latLng, carType, carId);
        mBubbleType = bubbleType;
        mIsToDest = isToDest;
        mMoney = money;
        mWaitingSec = waitingSec;
    }

    public double getMoney() {
        return mMoney;
    }

    public String getMoneyStr() {
        // Always two decimals in the default locale, so 12.5 becomes "12.50".
        return String.format("%.02f", mMoney);
    }

    public void setMoney(double money) {
        mMoney = money;
    }

    /**
     * Treats the stored value as milliseconds and truncates by integer division, so 1999 gives 1
     * and anything under 1000 gives 0.
     */
    public int getWaitingSec() {
        // 返回单位为S
        return mWaitingSec /1000;
    }

    public String getWaitingSecStr() {
        // Reads the stored milliseconds as seconds, e.g. 125000 gives "02:05". Minutes have no upper
        // cap, so 6000000 gives "100:00".
        return String.format("%02d:%02d", getWaitingSec() / 60, getWaitingSec() % 60);
    }

    public void setWaitingSec(int waitingSec) {
        mWaitingSec = waitingSec;
    }

    public boolean isToDest() {
        return mIsToDest;
    }

    public void setToDest(boolean isToDest) {
        mIsToDest = isToDest;
    }

    public BubbleType getBubbleType() {
        return mBubbleType;
    }

    public void setBubbleType(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

}
