/*
 * LitePal persists the three fields as columns; the no-argument constructor lets LitePal create
 * instances when reading rows back.
 */
package com.bravevel.network.entity;

import org.litepal.crud.DataSupport;

/**
 * LitePal 记录：一次网络请求的日志（时间、类型、内容），由 RequestInterceptor 保存
 */
public class AnalyzeLog extends DataSupport {

    private long timeStamp;//时间戳
    private String type;//日志类型
    private String content;//日志内容

    public AnalyzeLog() {
    }

    public AnalyzeLog(long timeStamp, String type, String content) {
        this.timeStamp = timeStamp;
        this.type = type;
        this.content = content;
    }

}
