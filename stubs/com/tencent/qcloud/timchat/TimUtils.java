// Stand-in for the Tencent IM (TIM) chat module (not served): remembers whether a chat screen is open.
package com.tencent.qcloud.timchat;

public final class TimUtils {
    private static volatile boolean isOnChat;

    private TimUtils() {
    }

    public static boolean isIsOnChat() {
        return isOnChat;
    }

    public static void setIsOnChat(boolean onChat) {
        isOnChat = onChat;
    }
}
