/*
 * Process-wide singleton that starts and binds SoundService and forwards play and stop requests to
 * its binder. startAndBind must run first, and the binder only arrives asynchronously in
 * onServiceConnected. Until then playSound logs an error and does nothing, and stopSound is
 * skipped without a message.
 */
package com.bravevel.driver.sound;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bravevel.driver.common.Application;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.util.VolumeUtils;
import com.bravevel.utils.Logger;

public class SoundUtils {

    public void startAndBind(Context context) {
        Intent intent = new Intent(context, SoundService.class);
        context.startService(intent);
        // startService keeps the service running apart from this binding, and BIND_AUTO_CREATE
        // creates it if it is not running yet.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            SoundUtils.this.binder = (SoundService.SoundBinder) binder;
        }
        // The binder field is not cleared here, so it keeps its last value after a disconnect.
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    private SoundUtils() {
    }

    private static SoundUtils instance;

    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    public void playDefault() {
        // A value of 0 makes SoundService play the default notification sound instead of a raw
        // resource.
        playSound(0);
    }

    public void stopSound() {
        if (binder != null) {
            binder.stop();
        }
    }

    private SoundService.SoundBinder binder;

    public void playSound(int soundResId) {
        if (binder == null) {
            Logger.error("请检查SoundUtils是否初始化");
            return;
        }
        //播放之前停止页面播放的语音
        SpeechUtil.stopSpeaking(Application.getContext());
        VolumeUtils.adjustVolume(Application.getContext());
        // The service overwrites its player field without releasing it, so the current sound is
        // stopped and released before the new one starts.
        binder.stop();
        binder.play2(soundResId);
    }
}
