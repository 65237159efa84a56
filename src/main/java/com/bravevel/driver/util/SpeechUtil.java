/*
 * Speaks text aloud through one lazily created iFlytek synthesizer shared by the whole process.
 * getSynthesizer builds it on first use from the application context, with a fixed cloud engine,
 * voice, speed and pitch. Every public method goes through getSynthesizer, so all callers share
 * the same playback state. speakText applies the user's saved broadcast volume on each call before
 * it starts playback.
 */
package com.bravevel.driver.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.common.Application;
import com.iflytek.cloud.SpeechSynthesizer;

/**
 * 讯飞语音合成播报
 */
public class SpeechUtil {

    private static final String TAG = "SpeechUtil";

    private static SpeechSynthesizer synthesizer;

    /**
     * synchronized so two threads can't both create a synthesizer; using the application context
     * keeps the caller's activity from being held.
     */
    private static synchronized SpeechSynthesizer getSynthesizer(Context context) {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
            synthesizer.setParameter("engine_type", "cloud");
            synthesizer.setParameter("voice_name", "xiaoyan");
            synthesizer.setParameter("speed", "50");
            synthesizer.setParameter("pitch", "50");
            // 与提示音相同，走媒体音量
            synthesizer.setParameter("stream_type", "3");
        }
        return synthesizer;
    }

    /**
     * 播报文字，会打断正在播报的内容；音量取设置中的播报音量
     */
    public static void speakText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpeechSynthesizer tts = getSynthesizer(context);
        int volume = Application.getAppComponent().getUserRepository().getXFVolumeSize();
        // A zero or negative saved volume leaves the volume that was last set, or the engine's own
        // setting, in place.
        if (volume > 0) {
            tts.setParameter("volume", String.valueOf(volume));
        }
        // The return code is only logged; callers are not told about failures.
        int code = tts.startSpeaking(text, null);
        Log.v(TAG, "speakText code=" + code + ", text=" + text);
    }

    public static void speakResource(Context context, int resId) {
        speakText(context, context.getString(resId));
    }

    public static void stopSpeaking(Context context) {
        getSynthesizer(context).stopSpeaking();
    }

    public static boolean isSpeaking2(Context context) {
        return getSynthesizer(context).isSpeaking();
    }
}
