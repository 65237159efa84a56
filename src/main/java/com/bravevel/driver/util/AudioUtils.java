/*
 * Reads the maximum volume level of the music stream from the system AudioManager.
 */
package com.bravevel.driver.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量
 */
public class AudioUtils {

    /**
     * 媒体音量（语音播报所用的音乐流）的最大值
     */
    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
