/*
 * Keeps the stored system media volume in step with the device: on each volume-change broadcast
 * for the music stream it reads the current level from AudioManager and hands it to
 * UserRepository.setSystemVolumeSize.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 系统媒体音量变化时记下当前音量（跟随系统音量播报时使用，见 UserRepository.getXFVolumeSize）
 */
public class SystemVolumeRceiver extends BroadcastReceiver {
    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    @Inject
    UserRepository userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts and other streams return before injection, so userRepository stays
        // unset for them; a missing stream extra reads as -1 and is skipped.
        if (!ACTION_VOLUME_CHANGED.equals(intent.getAction())
                || intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC) {
            return;
        }
        Application.getAppComponent().injectSystemVolumeRceiver(this);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        userRepository.setSystemVolumeSize(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
