/*
 * Lazily created singleton that fetches the app configuration JSON over HTTP with one shared
 * OkHttpClient and passes a successful body to ParseUtils.saveConfig. The request is asynchronous,
 * so init returns before the config arrives, and the callbacks run on an OkHttp background thread.
 */
package com.bravevel.driver.configurl;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 从服务端获取应用配置（JSON），交给 ParseUtils 保存和解析
 */
public class ConfigManager {

    private static ConfigManager instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * 异步获取配置；失败时保留已保存的配置
     *
     * @param configUrl 配置地址 ApiConfig.getConfigUrl()
     */
    public void init(String configUrl) {
        Request request = new Request.Builder().url(configUrl).build();
        // enqueue returns at once; on a network failure only a log line is written, so whatever
        // config ParseUtils already holds stays in use.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ConfigManager", "load config fail url=" + configUrl, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory; non-2xx responses never reach
                        // saveConfig.
                        ParseUtils.getInstance().saveConfig(response.body().string());
                    } else {
                        Log.e("ConfigManager", "load config fail code=" + response.code());
                    }
                } finally {
                    // Closing in finally releases the connection even when reading the body or
                    // saving throws.
                    response.close();
                }
            }
        });
    }
}
