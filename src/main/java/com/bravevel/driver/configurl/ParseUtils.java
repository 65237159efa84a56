/*
 * Lazily created singleton that keeps the parsed MyConfig in memory and its source JSON in SP
 * under one key. getConfig parses SP on first use, loadConfig re-reads SP and falls back to an
 * async ConfigManager fetch, and saveConfig, called from that fetch, stores new JSON only after it
 * parses. All three are synchronized on the instance, so the network thread and callers see one
 * config.
 */
package com.bravevel.driver.configurl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.utils.SP;

import javax.inject.Inject;

/**
 * 解析并保存应用配置（MyConfig）。配置 JSON 由 ConfigManager 从服务端取得，保存在 SP 中。
 */
public class ParseUtils {

    private static final String KEY_CONFIG = "APP_CONFIG";

    private static ParseUtils instance;

    @Inject
    SP sp;

    private MyConfig config;

    private ParseUtils() {
        // The constructor asks the app component to inject sp, so sp is set before getInstance
        // returns the new instance.
        Application.getAppComponent().injectParseUtils(this);
    }

    public static synchronized ParseUtils getInstance() {
        if (instance == null) {
            instance = new ParseUtils();
        }
        return instance;
    }

    /**
     * 当前配置；还没有取到过配置时为 null
     */
    public synchronized MyConfig getConfig() {
        if (config == null) {
            config = parse(sp.getString(KEY_CONFIG));
        }
        return config;
    }

    /**
     * 重新读取保存的配置；没有保存过时重新向服务端获取（异步，获取前 getConfig 仍为 null）
     */
    public synchronized void loadConfig(Context context) {
        config = parse(sp.getString(KEY_CONFIG));
        if (config == null) {
            ConfigManager.getInstance().init(ApiConfig.getConfigUrl());
        }
    }

    /**
     * 保存并使用新取得的配置，解析失败时保留原配置
     */
    synchronized void saveConfig(String json) {
        MyConfig parsed = parse(json);
        if (parsed != null) {
            // Writing SP only after a successful parse keeps a malformed response from replacing
            // the stored JSON.
            sp.putString(KEY_CONFIG, json);
            config = parsed;
        }
    }

    private static MyConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // SupportNonPublicField lets fastjson write MyConfig's private fields, which have no
            // setters. Any parse exception yields null, as does null or empty input.
            return JSON.parseObject(json, MyConfig.class, Feature.SupportNonPublicField);
        } catch (Exception e) {
            Log.e("ParseUtils", "parse config error", e);
            return null;
        }
    }
}
