/*
 * Upload body bundling an order uuid, mileage points and navigation events; the uuid-only
 * constructor leaves data and naviResultList null.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

/**
 * Description 全程位置上传
 */

public class AnalyzePointData {
    //orderUuid
    public String uuid;
    //上传里程
    public AnalyzePointData1 data;
    //上传的导航次数
    public List<AnalyzeNavi> naviResultList;

    public AnalyzePointData() {
    }

    public AnalyzePointData(String uuid) {
        this.uuid = uuid;
    }
}
