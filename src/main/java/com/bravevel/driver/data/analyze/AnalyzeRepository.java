/*
 * Collects per-order trip data in LitePal tables and uploads it, together with the duty time
 * record from SP, as one JSON payload. insertOrder and insertTotalDistance keep one AnalyzeIndex
 * row per order, and insertNaviResult appends AnalyzeNavi rows keyed by the same orderUuid.
 * uploadLogData joins the two tables by that key. Both tables are emptied only after the upload
 * call succeeds.
 */
package com.bravevel.driver.data.analyze;

import android.content.ContentValues;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.data.duty.local.DutyLocalSource;
import com.bravevel.driver.data.entity.AnalyzeDutyTime;
import com.bravevel.driver.data.entity.AnalyzeIndex;
import com.bravevel.driver.data.entity.AnalyzeNavi;
import com.bravevel.driver.data.entity.AnalyzePointData;
import com.bravevel.driver.data.entity.AnalyzePointData1;
import com.bravevel.utils.SP;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.schedulers.Schedulers;

/**
 * 行程分析日志：订单（AnalyzeIndex）、行程里程和导航结果（AnalyzeNavi）以LitePal保存，连同SP中的上班时长记录一起上传。
 */
@Singleton
public class AnalyzeRepository {

    private final DriverApi mDriverApi;
    private final SP mSP;

    @Inject
    public AnalyzeRepository(DriverApi driverApi, SP sp) {
        mDriverApi = driverApi;
        mSP = sp;
    }

    /**
     * 记录订单，同一订单只记录一次
     */
    public void insertOrder(String orderUuid) {
        // Looking up by orderUuid first means a second call for the same order finds a row and
        // saves nothing.
        List<AnalyzeIndex> list = DataSupport.order("id").where("orderUuid=?", orderUuid).find(AnalyzeIndex.class);
        if (list == null || list.isEmpty()) {
            new AnalyzeIndex(orderUuid).save();
        }
    }

    /**
     * 记录订单的行程里程（米）
     */
    public void insertTotalDistance(String orderUuid, int tripDistance) {
        ContentValues values = new ContentValues();
        values.put("tripDistance", tripDistance);
        // updateAll returns the number of rows changed. A result of 0 means the order has no row
        // yet, so a new row carrying the distance is saved instead, which makes this an
        // insert-or-update.
        if (DataSupport.updateAll(AnalyzeIndex.class, values, "orderUuid=?", orderUuid) == 0) {
            new AnalyzeIndex(orderUuid, tripDistance).save();
        }
    }

    /**
     * 记录一次导航的起终点和结果
     */
    public void insertNaviResult(String orderUuid, LatLng start, LatLng end, int result) {
        // A null point is stored as latitude and longitude 0, so a missing start or end still
        // records the result.
        new AnalyzeNavi(orderUuid, System.currentTimeMillis(),
                start == null ? 0 : start.latitude, start == null ? 0 : start.longitude,
                end == null ? 0 : end.latitude, end == null ? 0 : end.longitude, result).save();
    }

    /**
     * 上传日志，成功后删除已上传的订单和导航记录
     */
    public void uploadLogData() {
        List<AnalyzePointData> orders = new ArrayList<>();
        List<AnalyzeIndex> indexList = DataSupport.findAll(AnalyzeIndex.class);
        if (indexList != null) {
            for (AnalyzeIndex index : indexList) {
                AnalyzePointData pointData = new AnalyzePointData(index.getOrderUuid());
                pointData.data = new AnalyzePointData1();
                pointData.data.tripDistance = TypeUtil.getValue(index.getTripDistance(), 0);
                // The order's navigation rows are attached sorted by timeStamp.
                pointData.naviResultList = DataSupport.order("timeStamp").where("orderUuid=?", index.getOrderUuid()).find(AnalyzeNavi.class);
                orders.add(pointData);
            }
        }
        JSONObject data = new JSONObject();
        data.put("orders", orders);
        // The duty record is read from SP under DutyLocalSource.ANALYZE_DUTY_TIME, the key that
        // DutyRepository.updateDutyLog writes.
        data.put("dutyTime", mSP.getObject(DutyLocalSource.ANALYZE_DUTY_TIME, AnalyzeDutyTime.class));
        // The request runs on the io scheduler and this method returns at once. On failure only a
        // log entry is made, and the rows stay for the next upload.
        mDriverApi.uploadAnalyzeData(JSON.toJSONString(data))
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    DataSupport.deleteAll(AnalyzeIndex.class);
                    DataSupport.deleteAll(AnalyzeNavi.class);
                }, throwable -> Log.v("AnalyzeRepository", "uploadLogData fail"));
    }
}
