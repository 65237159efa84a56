// Stand-in for the JPush Android client SDK (not served by any registry): there is no push service,
// so the alias it is given is kept in the app's process until it is deleted.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored only; JPush's SDK registers it with its server.
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
