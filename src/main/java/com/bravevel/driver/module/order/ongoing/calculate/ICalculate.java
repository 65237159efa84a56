/*
 * Defines the mileage calculator shared by CalculateImpl and LineCalculateImpl. Callers feed
 * points through either add method and read the result from getDistance or from the listener
 * passed to calculate.
 */
package com.bravevel.driver.module.order.ongoing.calculate;

import com.amap.api.trace.TraceLocation;
import com.bravevel.driver.data.entity.PointEntity;

/**
 * 功能:行程里程计算（单位：米）
 */
public interface ICalculate {

    /**
     * 添加轨迹点（CalculateImpl）
     */
    void addTraceLocation(TraceLocation location);

    /**
     * 添加定位点（LineCalculateImpl）
     */
    void addPoint(PointEntity point);

    /**
     * 计算里程，结果通过listener返回
     *
     * @param lineId 轨迹编号
     */
    void calculate(int lineId, OnCalculateListener listener);

    /**
     * 当前里程（米）
     */
    int getDistance();

    /**
     * 已添加的点数
     */
    int getSize();

    /**
     * Callback for calculate(); both implementations invoke it synchronously on the calling
     * thread.
     */
    interface OnCalculateListener {
        /**
         * @param code     0 成功
         * @param distance 里程（米）
         */
        void onCalculate(int code, int distance);
    }
}
