/*
 * Keeps the latest server-provided system configuration in one shared instance and turns its
 * string fields into typed values with defaults. setConfig replaces the whole entity, and the
 * getters read from whatever entity is current, so a new config takes effect for all callers at
 * once. Numeric settings go through toInt, which falls back to a default when the field is missing
 * or not an integer. callServer opens the dialer with the configured service phone.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bravevel.driver.data.entity.SysConfigEntity;

/**
 * 保存从服务端获取的系统配置（UserRepository.sysConfig()获取后写入）
 */
public class SysConfigUtils {

    /**
     * 未获取到配置时使用的默认值（与OrderOngoingPresenter中的默认值一致）
     */
    private static final int DEFAULT_NAVI_STRATEGY = 0;
    /**
     * Used for the retry fail threshold when the config value is unset or can't be parsed.
     */
    private static final int DEFAULT_NAVI_RETRY_FAIL_THRESHOLD = 2;
    /**
     * Used for the retry interval when the config value is unset or can't be parsed.
     */
    private static final int DEFAULT_NAVI_RETRY_THRESHOLD = 60;

    /**
     * volatile together with the double-checked locking in getInstance ensures only one instance
     * is created.
     */
    private static volatile SysConfigUtils instance;

    /**
     * 未获取到配置前为空配置，调用方可直接读取其字段
     */
    private SysConfigEntity config = new SysConfigEntity();

    private SysConfigUtils() {
    }

    public static SysConfigUtils getInstance() {
        if (instance == null) {
            synchronized (SysConfigUtils.class) {
                if (instance == null) {
                    instance = new SysConfigUtils();
                }
            }
        }
        return instance;
    }

    public void setConfig(SysConfigEntity config) {
        // A null argument is ignored, so the previous config, or the initial empty entity, stays
        // in use.
        if (config != null) {
            this.config = config;
        }
    }

    public SysConfigEntity getConfig() {
        return config;
    }

    /**
     * 导航/路径规划策略
     */
    public int getNaviStrategy() {
        return toInt(config.getNaviStrategy(), DEFAULT_NAVI_STRATEGY);
    }

    /**
     * 导航重试失败次数阈值
     */
    public int getNaviRetryFailThreshold() {
        return toInt(config.getNaviRetryFailThreshold(), DEFAULT_NAVI_RETRY_FAIL_THRESHOLD);
    }

    /**
     * 导航重试间隔（秒）
     */
    public int getNaviRetryThreshold() {
        return toInt(config.getNaviRetryThreshold(), DEFAULT_NAVI_RETRY_THRESHOLD);
    }

    /**
     * 客服电话，未配置时为空串
     */
    public String getServerPhone() {
        return config.getServerPhone() == null ? "" : config.getServerPhone();
    }

    /**
     * 打开拨号界面拨打客服电话
     */
    public void callServer(Context context) {
        String phone = getServerPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 配置值为空或不是整数时用默认值
     */
    private static int toInt(String value, int defaultValue) {
        try {
            // Trimming lets " 60 " parse as 60; "abc" or "1.5" throws, and the default is
            // returned.
            return TextUtils.isEmpty(value) ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
