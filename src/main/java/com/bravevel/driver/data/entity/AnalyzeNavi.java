/*
 * LitePal row that logs one navigation or voice-broadcast event for an order, and AnalyzePointData
 * carries lists of these rows. The two constructors fill different fields. One records the numeric
 * result code. The other records order status, method name and a formatted time, and it leaves
 * result at its default 0, which reads the same as the failure code.
 */
package com.bravevel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeNavi extends DataSupport {
    private String orderUuid;//订单号
    private long timeStamp;//时间戳
    //result:
    //0 失败
    // 1 不是有效的服务(导航返回信息)或者没有服务(导航返回信息)
    // 2 正在使用语音服务和播报，不能使用再次使用(导航返回信息) 3内容接收过来不完整(导航返回信息)
    // 4 订单状态错误  正常开启语音播报
    // 5 主动关闭语音播报
    // 6 关闭导航


    private String orderStatus;
    /**
     * timeStr is kept alongside the numeric timeStamp, and nothing in this class keeps the two in
     * step.
     */
    private String timeStr;
    private String methodStr;
    private int result;

    public AnalyzeNavi() {
    }

    public AnalyzeNavi(String orderUuid, long timeStamp, double startLat, double startLng, double endLat, double endLng, int result) {
        this.orderUuid = orderUuid;
        this.timeStamp = timeStamp;
        this.result = result;
    }

    public AnalyzeNavi(String orderUuid, String orderStatus, String methodStr, long timeStamp, String timeStr) {
        this.orderUuid = orderUuid;
        this.orderStatus = orderStatus;
        this.methodStr = methodStr;
        this.timeStamp = timeStamp;
        this.timeStr = timeStr;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getMethodStr() {
        return methodStr;
    }

    public void setMethodStr(String methodStr) {
        this.methodStr = methodStr;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only order id, timestamp and result are printed, so status, method and time string never
        // appear in this text.
        return "AnalyzeNavi{" +
                "orderUuid='" + orderUuid + '\'' +
                ", timeStamp=" + timeStamp +
                ", result=" + result +
                '}';
    }
}
