package com.bravevel.driver.jpush;

import android.content.Context;
import android.util.Log;

/**
 * 推送别名。推送经由应用自己的长连接（SocketService / PointSocketService）到达，
 * 这里不接第三方推送，只记录设置的别名（退出登录时为 null）。
 */
public class JpushUtil {

    public static void setAlias(Context context, String alias) {
        Log.v("JpushUtil", "setAlias alias=" + alias);
    }
}
