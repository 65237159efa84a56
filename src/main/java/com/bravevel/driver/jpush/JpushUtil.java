/*
 * Sets or removes the JPush alias depending on whether the given alias is empty, logging each
 * request.
 */
package com.bravevel.driver.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名：登录后以司机 uuid 设置别名，退出登录时（alias 为 null）删除别名。
 */
public class JpushUtil {

    /**
     * Shared counter; pre-incremented, so each call sends a new sequence number, starting at 1.
     */
    private static int sequence;

    public static void setAlias(Context context, String alias) {
        Log.v("JpushUtil", "setAlias alias=" + alias);
        // An empty string is handled like null and deletes the alias instead of setting one.
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.deleteAlias(context, ++sequence);
        } else {
            JPushInterface.setAlias(context, ++sequence, alias);
        }
    }
}
