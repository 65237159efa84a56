/*
 * Holds one task list row built from a TaskListEntity through a fastjson round trip, with titleStr
 * read from taskName and durationStr read from duration; the getters wrap each raw field.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.TaskListEntity;
import com.bravevel.utils.TypeUtil;

public class TaskListVO {
    /**
     * uuid
     */
    public String uuid;
    @JSONField(name = "taskName")
    public String titleStr;
    @JSONField(name = "statusStr")
    public String statusStr;
    @JSONField(name = "duration")
    public String durationStr;

    public static TaskListVO createFrom(TaskListEntity entity) {
        // A null entity gives an object whose four fields are all null; uuid binds by its own
        // field name because it has no JSONField.
        return entity == null ? new TaskListVO() : JSON.parseObject(JSON.toJSONString(entity), TaskListVO.class);
    }

    /**
     * The public fields may be null. These getters pass each one through TypeUtil.getValue.
     */
    public String getUuid() {
        return TypeUtil.getValue(uuid);
    }

    public String getTitleStr() {
        return TypeUtil.getValue(titleStr);
    }

    public String getDurationStr() {
        return TypeUtil.getValue(durationStr);
    }

    public String getStatusStr() {
        return TypeUtil.getValue(statusStr);
    }
}
