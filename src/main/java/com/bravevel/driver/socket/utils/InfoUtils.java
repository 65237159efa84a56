/*
 * Process-wide holder for the current driver's record, used when building long-connection
 * messages. Every getter reads the one stored DriverEntity and returns null (or 0 or false) while
 * none is set. setDriverEntity and clear switch it on and off. getNetworkType instead asks the
 * system for the active network each time it is called.
 */
package com.bravevel.driver.socket.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.DriverEntity;

/**
 * 长连接使用的当前司机信息：PointSocketService 取到用户资料后保存，服务销毁时清空
 */
public class InfoUtils {

    private static InfoUtils instance;

    /**
     * The lazy singleton is created on first use. The null check is repeated inside the lock so
     * that two threads racing here still create only one instance.
     */
    public static InfoUtils getInstance() {
        if (instance == null) {
            synchronized (InfoUtils.class) {
                if (instance == null) {
                    instance = new InfoUtils();
                }
            }
        }
        return instance;
    }

    private InfoUtils() {

    }

    private DriverEntity driverEntity;

    public void setDriverEntity(DriverEntity driverEntity) {
        this.driverEntity = driverEntity;
    }

    public void clear() {
        driverEntity = null;
    }

    public String getToken() {
        return driverEntity == null ? null : driverEntity.token;
    }

    /**
     * 司机uuid，也是长连接报文头里的 clientId；未取到用户资料时为null
     */
    public String getUserUuid() {
        return driverEntity == null ? null : driverEntity.uuid;
    }

    /**
     * 当前车辆uuid（选车时保存在 vehicleNo）
     */
    public String getVehicleUuid() {
        return driverEntity == null ? null : driverEntity.vehicleNo;
    }

    /**
     * 车辆级别（车型）uuid
     */
    public String getTaxiType() {
        return driverEntity == null ? null : driverEntity.vehLvUuid;
    }

    /**
     * 推送是否发给当前司机
     */
    public boolean isCurrentUser(String clientId) {
        // False for a null or empty id, and also whenever no driver is stored, since nothing
        // equals a null uuid.
        return !TextUtils.isEmpty(clientId) && clientId.equals(getUserUuid());
    }

    /**
     * 1 已取到司机资料，0 未取到
     */
    public int getLoginStatus() {
        return driverEntity == null ? 0 : 1;
    }

    /**
     * ConnectivityManager 的网络类型（TYPE_WIFI、TYPE_MOBILE...），无网络时为 -1
     */
    public int getNetworkType() {
        // A null manager or no active network both give -1; otherwise the value is
        // NetworkInfo.getType() of the active network.
        ConnectivityManager manager = (ConnectivityManager) Application.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
