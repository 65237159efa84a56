/*
 * LitePal row for one batch of points sent for analysis, identified by order id, tag id and
 * timestamp. pointList starts as an empty list, so a row made by the no-argument constructor never
 * holds null there.
 */
package com.bravevel.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 待优化点列表
 */

public class AnalyzeRequest extends DataSupport {
    //orderUuid
    private String orderUuid;
    //tagId
    private String tagId;
    //时间戳
    private Long timeStamp;
    //点集合
    private List<AnalyzePoint> pointList = new ArrayList<>();

    public AnalyzeRequest() {
    }

    /**
     * This constructor and setPointList store the given list itself, including null, in place of
     * the default empty list. getPointList returns that same list, so a caller's edits change this
     * row's points.
     */
    public AnalyzeRequest(String orderUuid, String tagId, Long timeStamp, List<AnalyzePoint> pointList) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.pointList = pointList;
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

    public List<AnalyzePoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<AnalyzePoint> pointList) {
        this.pointList = pointList;
    }
}
