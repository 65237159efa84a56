// Stand-in for the iFlytek speech SDK (not served): the SDK's set-up handle; there is no speech service behind it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * params is ignored here, while the iFlytek SDK reads its settings, such as the app id, from
     * this string.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    /** Null until createUtility has run. */
    public static SpeechUtility getUtility() {
        return utility;
    }
}
