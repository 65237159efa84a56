/*
 * LitePal row holding the outcome of one analysis batch, with the same order id, tag id and
 * timestamp fields as AnalyzeRequest. The two constructors separate the cases. A success result
 * carries the three distances, the remove flag and the points to display. A failure result carries
 * only failReason, so its distances stay null and segmentList stays empty.
 */
package com.bravevel.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyzeResult extends DataSupport {
    //orderUuid
    private String orderUuid;
    //tagId
    private String tagId;
    //时间戳
    private Long timeStamp;
    //失败原因
    private String failReason;
    //当前段里程(单位米)
    private Integer segmentDistance;
    //前一段里程(单位米)
    private Integer previousDistance;
    //已经纠偏里程
    private Integer totalDistance;
    //是否为返回的漂移段
    private boolean removeAction;
    //待展示轨迹点集合
    private List<AnalyzeLatLng> segmentList = new ArrayList<>();

    public AnalyzeResult() {
    }

    /**
     * Success form: failReason stays null. segmentList replaces the default empty list with the
     * caller's list, which is stored as given, null included.
     */
    public AnalyzeResult(String orderUuid, String tagId, Long timeStamp, Integer segmentDistance, Integer previousDistance, Integer totalDistance, boolean removeAction, List<AnalyzeLatLng> segmentList) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.segmentDistance = segmentDistance;
        this.previousDistance = previousDistance;
        this.totalDistance = totalDistance;
        this.removeAction = removeAction;
        this.segmentList = segmentList;
    }

    /**
     * Failure form: segmentDistance, previousDistance and totalDistance stay null and removeAction
     * stays false. Callers must null-check the Integer getters before unboxing, because
     * auto-unboxing a null throws NullPointerException.
     */
    public AnalyzeResult(String orderUuid, String tagId, Long timeStamp, String failReason) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.failReason = failReason;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public Integer getSegmentDistance() {
        return segmentDistance;
    }

    public void setSegmentDistance(Integer segmentDistance) {
        this.segmentDistance = segmentDistance;
    }

    public Integer getPreviousDistance() {
        return previousDistance;
    }

    public void setPreviousDistance(Integer previousDistance) {
        this.previousDistance = previousDistance;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    public boolean isRemoveAction() {
        return removeAction;
    }

    public void setRemoveAction(boolean removeAction) {
        this.removeAction = removeAction;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller alter this
     * object's points.
     */
    public List<AnalyzeLatLng> getSegmentList() {
        return segmentList;
    }

    public void setSegmentList(List<AnalyzeLatLng> segmentList) {
        this.segmentList = segmentList;
    }
}
