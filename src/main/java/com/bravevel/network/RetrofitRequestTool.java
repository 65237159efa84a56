/*
 * Keeps the token and request headers in static fields backed by SP. Each is loaded lazily on
 * first read and written through to SP on every change.
 */
package com.bravevel.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.utils.SP;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求公共信息：token、请求头（如 Cookie）、应用ID 和签名 key。
 * token 在登录成功时保存、退出时清空（UserRepository），RequestInterceptor 把它加到每个请求的参数里；
 * 请求头由 ReceivedInterceptor 从返回的 Set-Cookie 中加入，RequestInterceptor 加到每个请求头上。
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "REQUEST_TOKEN";
    private static final String KEY_HEADERS = "REQUEST_HEADERS";
    /**
     * 签名 key，与 UserRemoteSource.getClientSign 使用的相同
     */
    private static final String CLIENT_KEY = "CLIENT_SIGN_KEY";

    /**
     * Cached copies. An empty cached token is re-read from SP on each getToken call until a
     * non-empty one is found.
     */
    private static String token;
    private static Map<String, String> headers;

    public static String getToken(SP sp) {
        if (TextUtils.isEmpty(token)) {
            token = sp.getString(KEY_TOKEN);
        }
        return token;
    }

    public static void saveToken(SP sp, String newToken) {
        token = newToken;
        sp.putString(KEY_TOKEN, newToken);
    }

    public static synchronized Map<String, String> getHeaders(SP sp) {
        if (headers == null) {
            String json = sp.getString(KEY_HEADERS);
            headers = TextUtils.isEmpty(json) ? new HashMap<>()
                    : JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {});
        }
        // Returns a copy so callers cannot change the cached map; edits go through addHeader.
        return new HashMap<>(headers);
    }

    public static synchronized void addHeader(SP sp, String name, String value) {
        // Loads the cache first, so a header added before any read is merged with the stored ones
        // instead of replacing them.
        getHeaders(sp);
        headers.put(name, value);
        // The whole map is saved as one JSON string; a repeated name replaces its old value.
        sp.putString(KEY_HEADERS, JSON.toJSONString(headers));
    }

    public static String getAppid() {
        return AppConfig.APP_ID;
    }

    public static String getKey() {
        return CLIENT_KEY;
    }
}
