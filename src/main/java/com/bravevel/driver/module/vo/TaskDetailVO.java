/*
 * Task detail data for TaskDetailActivity, copied from a TaskDetailEntity through fastjson with
 * taskName mapped onto titleStr. Every other field keeps its name, so an entity property under a
 * different name leaves the matching field null.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.TaskDetailEntity;

import java.util.List;

/**
 * 任务详情视图对象
 */
public class TaskDetailVO {
    public String uuid;
    @JSONField(name = "taskName")
    public String titleStr;
    public String statusStr;
    /**
     * 要求完成的订单数、已完成的订单数
     */
    public Integer reqOrderCnt;
    public Integer reachOrderCnt;
    /**
     * 任务日期、时间段
     */
    public String durations;
    public String duration;
    /**
     * Null when absent; the activity joins the entries with newlines for display.
     */
    public List<String> requires;
    public String awardStr;
    public String description;

    /**
     * JSON round trip renames taskName into titleStr. A null entity gives all fields null.
     */
    public static TaskDetailVO createFrom(TaskDetailEntity entity) {
        return entity == null ? new TaskDetailVO() : JSON.parseObject(JSON.toJSONString(entity), TaskDetailVO.class);
    }
}
