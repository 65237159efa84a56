/*
 * Plays one sound at a time inside a bound Android service. Clients get a SoundBinder from onBind
 * and call play2 or stop on it, and both act on the single mediaPlayer field. playSound fills that
 * field, and stopSound releases and clears it, either on request or when playback completes.
 * playSound does not release an earlier player itself, so callers stop first.
 */
package com.bravevel.driver.sound;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.bravevel.utils.Logger;

public class SoundService extends Service {
    /**
     * Null whenever no sound is loaded. It is set by playSound and cleared by stopSound or by a
     * failed playSound.
     */
    private MediaPlayer mediaPlayer;

    public class SoundBinder extends Binder {
        public void play2(int soundResId) {
            playSound(soundResId);
        }

        public void stop() {
            stopSound();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SoundBinder();
    }

    /**
     * 播放声音
     *
     * @param soundResId 声音的资源id：R.raw.xxxx，为0时播放系统默认通知音
     */
    private void playSound(int soundResId) {
        try {
            if (soundResId != 0) {
                mediaPlayer = MediaPlayer.create(this, soundResId);
            } else {
                mediaPlayer = MediaPlayer.create(this, getDefaultRingtoneUri());
            }
            // When the sound ends, stopSound stops and releases the player, so a finished sound
            // does not keep holding it.
            mediaPlayer.setOnCompletionListener(this::handleCompletion);
            mediaPlayer.start();
        } catch (Exception e) {
            // MediaPlayer.create returns null when it cannot prepare the source, so the listener
            // call above throws and lands here. The field is reset so stopSound skips it.
            mediaPlayer = null;
            Logger.error("SoundService --- play()出现异常！");
        }
    }

    private void handleCompletion(MediaPlayer mp) {
        stopSound();
    }

    private void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private Uri getDefaultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
    }
}
