/*
 * Builds every server URL the app uses from a single base address, recomputing it on each call so
 * that a setServer change shows up in the next lookup. Each getter appends a fixed path to
 * getServer, and the socket address reuses the base host with the port raised by one.
 */
package com.bravevel.driver.api;

import com.bravevel.utils.DateUtil;

import java.net.URI;
import java.util.Date;

/**
 * 接口地址配置。
 * 所有接口地址、配置地址、H5 页面和 socket 地址都来自一个设置：服务端地址
 * （系统属性 "bravevel.server"，或 setServer(..)），默认是本机的 http://127.0.0.1:18080/ 。
 * 位置 socket（Netty，tcp）在同一主机的 端口+1 上。
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "bravevel.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:18080/";

    private static String server;

    /**
     * 设置服务端地址，如 http://127.0.0.1:18080/ ；传 null 恢复为系统属性或默认值
     */
    public static void setServer(String url) {
        server = url;
    }

    /**
     * 服务端根地址，以 / 结尾
     */
    public static String getServer() {
        String url = server != null ? server : System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getHost() {
        return URI.create(getServer()).getHost();
    }

    public static int getPort() {
        int port = URI.create(getServer()).getPort();
        // URI reports -1 when the address has no explicit port, and that case maps to 80.
        return port == -1 ? 80 : port;
    }

    /**
     * 位置 socket 地址（PointSocketService 使用 tcp 协议）
     */
    public static String getPointUrl() {
        return "tcp://" + getHost() + ":" + (getPort() + 1);
    }

    /**
     * 司机端接口（专车、快车）
     */
    public static String getDriverApiUrl() {
        return getServer() + "api/driver/";
    }

    /**
     * 司机端接口（城际拼车）
     */
    public static String getDriverApiCarPoolUrl() {
        return getServer() + "api/driver/";
    }

    public static String getOrderApiUrl() {
        return getServer() + "api/order/";
    }

    /**
     * 不经过网关的接口
     */
    public static String getRootApiUrl() {
        return getServer();
    }

    public static String getRootCarpoolApiUrl() {
        return getServer();
    }

    public static String getCarpoolOrderApiUrl() {
        return getServer() + "api/carpool/";
    }

    public static String getCarpoolOrderApiNewUrl() {
        return getServer() + "api/carpool/v2/";
    }

    public static String getExclusiveCarPoolApiUrl() {
        return getServer() + "api/exclusive/";
    }

    public static String getOfflineApiUrl() {
        return getServer() + "api/";
    }

    /**
     * 错误日志，按天分目录
     */
    public static String getErrorLogApiUrl() {
        // The log path gets a new directory name each day, built by DateUtil from the current
        // time.
        return getServer() + "api_error-" + DateUtil.formatDateSafe(new Date(System.currentTimeMillis()), "YYYYMMdd") + "/";
    }

    /**
     * 应用配置（协议页面地址、上传间隔等），JSON
     */
    public static String getConfigUrl() {
        return getServer() + "config/driver.json";
    }
}
