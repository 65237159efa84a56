/*
 * Parses the private-number binding response with fastjson and stores its secretNo and subsId in
 * Hawk under those keys, then returns secretNo. Malformed JSON, a missing binding object or an
 * empty secretNo returns "" and leaves the stored values unchanged.
 */
package com.bravevel.driver.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.orhanobut.hawk.Hawk;

/**
 * 隐私号解析
 */
public class UUtils {

    /**
     * 解析隐私号绑定结果，保存secretNo/subsId供下次绑定请求带上，返回隐私号；解析不到时返回空串
     */
    public static String parseSecretNumber(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        SecretNumberEntity entity;
        try {
            entity = JSON.parseObject(json, SecretNumberEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (entity == null || entity.secretBindDTO == null || TextUtils.isEmpty(entity.secretBindDTO.secretNo)) {
            return "";
        }
        Hawk.put("secretNo", entity.secretBindDTO.secretNo);
        // A null subsId is stored as "", so after a successful parse the key always holds a
        // string.
        Hawk.put("subsId", entity.secretBindDTO.subsId == null ? "" : entity.secretBindDTO.subsId);
        return entity.secretBindDTO.secretNo;
    }
}
