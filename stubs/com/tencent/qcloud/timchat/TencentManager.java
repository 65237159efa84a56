// Stand-in for the Tencent IM (TIM) chat module (not served): sign-in service stand-in; there is no
// IM server, so a login always fails (on the main thread) and no chat opens.
package com.tencent.qcloud.timchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TencentManager {
    public interface TencentLoginListener {
        void loginSuccess();

        void loginFail();
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TencentManager() {
    }

    public static boolean isLogin() {
        return false;
    }

    public static void login(String identifier, String userSig, TencentLoginListener listener) {
        if (listener != null) {
            HANDLER.post(listener::loginFail);
        }
    }

    /** Needs a login, which never succeeds here: nothing opens. */
    public static void chat(Context context, String peer, String avatar) {
    }

    public static void logout() {
    }
}
