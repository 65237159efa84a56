/*
 * When fixed-volume mode is on, sets the media stream to the user's saved volume, capped at the
 * stream maximum; otherwise it changes nothing.
 */
package com.bravevel.driver.util;

import android.content.Context;
import android.media.AudioManager;

import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.user.UserRepository;

/**
 * 播报前按设置调整媒体音量
 */
public class VolumeUtils {

    /**
     * 设置为固定音量时，把媒体音量调到保存的大小（不超过最大值）；跟随系统音量时不做改动
     */
    public static void adjustVolume(Context context) {
        UserRepository userRepository = Application.getAppComponent().getUserRepository();
        if (!userRepository.isImmobilizationVolum()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = Math.min(userRepository.getImmobilizationVolumeSize(), AudioUtils.getMaxVolume(context));
        // Flags 0 means the volume change shows no system volume UI and plays no sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
