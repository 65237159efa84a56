/*
 * Wraps one private SharedPreferences file; put stores values by runtime type or as JSON, and
 * getObject and getList read that JSON back. All writes use apply(), so they reach memory at once
 * and disk asynchronously.
 */
package com.bravevel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences 封装，所有实例读写同一个文件
 * put(key, Object) 按值的实际类型保存：Boolean/Integer/Long/Float/String 存为对应类型，其他对象存为 JSON
 */
public class SP {

    private static final String NAME = "driver_sp";

    /**
     * Shared instance from getInstance. Instances made with the public constructor still read the
     * same file, since it is always opened by NAME.
     */
    private static SP instance;

    private final SharedPreferences sp;

    public SP(Context context) {
        // Using the application context keeps this object from holding an Activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SP getInstance(Context context) {
        if (instance == null) {
            instance = new SP(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Any other type, including Double and lists, is stored as JSON text, so it must be
            // read back with getString, getObject or getList.
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", which getObject and getList treat as absent.
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public Integer getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public Float getFloat(String key) {
        return sp.getFloat(key, 0f);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    /**
     * 读取 put 时存为 JSON 的对象，没有时返回 null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    /**
     * 读取 put 时存为 JSON 的列表，没有时返回 null
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, clazz);
    }
}
