/*
 * Holds constants for the whole app. POINT_URL is read from ApiConfig once, when this class is
 * first initialized, so any later change in ApiConfig is not seen here.
 */
package com.bravevel.driver.common;

import com.bravevel.driver.api.ApiConfig;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 应用ID：接口公共参数 appid、socket 报文头、H5 页面参数
     */
    public static final String APP_ID = "bravevel_driver";

    /**
     * 位置 socket（Netty）地址，与接口地址来自同一个设置（ApiConfig）
     */
    public static final String POINT_URL = ApiConfig.getPointUrl();

    /**
     * "true" 时启动页不启动推送 socket 服务
     */
    public static final String SOCKET_DISABLED = "false";

    /**
     * 车辆信息显示车型简称（否则显示 颜色 + 品牌）
     */
    private static final boolean USE_SHORT_NAME = false;

    /**
     * Returns a compile-time constant, so every caller always gets false.
     */
    public static boolean useShortName() {
        return USE_SHORT_NAME;
    }
}
