/*
 * Holds a driver's performance statistics, filled from an AssessmentEntity by serializing it to
 * JSON with fastjson and parsing that JSON back under the names given in the JSONField
 * annotations, and formats the acceptance rate and performance score for display.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.AssessmentEntity;
import com.bravevel.utils.NumberUtil;

public class AssessmentStatisticalVO {

    @JSONField(name = "countConfirm")
    public int order_count;
    @JSONField(name = "countComplete")
    public int complete_order_count;
    @JSONField(name = "successOrderRate")
    public Double order_probability;//接单概率

    @JSONField(name = "totalIncome")
    public double order_recode;
    @JSONField(name = "income")
    public double income_recode;// 收入记录

    @JSONField(name = "averageScore")
    public double average_score; // 平均评分

    @JSONField(name = "onlineTime")
    public long online_time; // 在线时长

    @JSONField(name = "onserviceTime")
    public long service_time; // 服务时长
    @JSONField(name = "onlineMileage")
    public String online_mileage; // 在线里程
    @JSONField(name = "serviceMileage")
    public String service_mileage; // 服务里程
    @JSONField(name = "complainCnt")
    public int complaints_count; // 被投诉数量

    /**
     * Without annotations these two fields match JSON keys of the same name.
     */
    public Double dispatchMileage;
    public Double perfScore;

    /**
     * A null entity yields an instance with all defaults: zeros and null objects.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        if (entity == null) {
            return new AssessmentStatisticalVO();
        } else {
            String strEntity = JSON.toJSONString(entity);
            return JSON.parseObject(strEntity, AssessmentStatisticalVO.class);
        }
    }

    /**
     * A missing rate shows as "0%"; otherwise the number from NumberUtil.formatDecimal gets a
     * full-width percent sign appended.
     */
    public String getStrOrderRate() {
        if (order_probability == null) {
            return "0%";
        }
        String strNumber = NumberUtil.formatDecimal(order_probability, false);
        return  strNumber + "％";
    }

    public String getStrPerfScore() {
        return NumberUtil.formatDecimal(perfScore, false);
    }
}
