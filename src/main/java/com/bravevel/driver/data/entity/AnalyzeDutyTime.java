/*
 * Mutable record that DutyRepository.updateDutyLog reads, updates in place and writes back to SP,
 * and that AnalyzeRepository uploads as dutyTime.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 上班时长记录（保存在SP，随日志上传）
 */
public class AnalyzeDutyTime {
    /**
     * 记录时是否在听单
     */
    public boolean onDuty;
    /**
     * 上次记录的时间戳
     */
    public long timeStamp;
    /**
     * 累计听单时长（毫秒）
     */
    public long dutyTime;
    /**
     * 上次记录时App的前后台状态
     */
    public int appStatus;

    public AnalyzeDutyTime() {
    }

    /**
     * appStatus is left at 0 here.
     */
    public AnalyzeDutyTime(boolean onDuty, long timeStamp, long dutyTime) {
        this.onDuty = onDuty;
        this.timeStamp = timeStamp;
        this.dutyTime = dutyTime;
    }
}
