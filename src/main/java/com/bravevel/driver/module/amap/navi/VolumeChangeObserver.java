/*
 * Turns system broadcasts about volume and mute changes into callbacks on a single
 * VolumeChangeListener. Only changes to the music stream's volume are forwarded; mute broadcasts
 * are forwarded without checking the stream. register and unregister must be paired around the
 * period the caller wants updates. The receiver reaches this observer through a weak reference, so
 * registration alone does not keep it in memory.
 */
package com.bravevel.driver.module.amap.navi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;

public class VolumeChangeObserver {
  private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
  private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
  public static final String ACTION_STREAM_MUTE_CHANGED = "android.media.STREAM_MUTE_CHANGED_ACTION";
  private Context context;
  private VolumeBroadcastReceiver volumeReceiver;
  private VolumeChangeListener listener;
  private AudioManager audioManager;
  private boolean isRegistered = false;

  public VolumeChangeObserver(Context context) {
    this.context = context;
    audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Returns -1 when there is no AudioManager, which the receiver treats as "do not notify".
   */
  public int getCurrentVolume() {
    if (audioManager != null) {
      return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
    return -1;
  }

  public int getMaxVolume() {
    if (audioManager != null) {
      return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    return 0xF;
  }

  public VolumeChangeListener getListener() {
    return listener;
  }

  public void setListener(VolumeChangeListener listener) {
    this.listener = listener;
  }
  /**
   * Before API 23 (M), or with no AudioManager, this always reports not muted.
   */
  public boolean isMuted(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (audioManager != null) {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
      }
    }
    return false;
  }
  /**
   * A new receiver is created on every call, and isRegistered records that one is active for
   * unregister.
   */
  public void register() {
    volumeReceiver = new VolumeBroadcastReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_VOLUME_CHANGED);
    filter.addAction(ACTION_STREAM_MUTE_CHANGED);
    context.registerReceiver(volumeReceiver, filter);
    this.isRegistered = true;
  }

  /**
   * Does nothing unless registered. If unregistering throws, the error is printed and isRegistered
   * stays true.
   */
  public void unregister() {
    if (isRegistered) {
      try{
       context.unregisterReceiver(volumeReceiver);
       this.isRegistered = false;
      }catch(Exception e){
          e.printStackTrace();
      }
    }
  }

  private static class VolumeBroadcastReceiver extends BroadcastReceiver {
    private WeakReference<VolumeChangeObserver> observerRef;

    public VolumeBroadcastReceiver(VolumeChangeObserver observer) {
      this.observerRef = new WeakReference<>(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      Log.e("", "onReceive icon_1car Observer action= "+intent.getAction());
      // Volume broadcasts for other streams are ignored, and a negative volume (no AudioManager)
      // is never forwarded.
      if (ACTION_VOLUME_CHANGED.equals(intent.getAction())
        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
        VolumeChangeObserver observer = observerRef.get();
        if (observer != null) {
          VolumeChangeListener listener = observer.getListener();
          if (listener != null) {
            int volume = observer.getCurrentVolume();
            // 通知监听器
            if (volume >= 0) {
              listener.onVolumeChanged(volume);
            }
          }
        }
      }else if (ACTION_STREAM_MUTE_CHANGED.equals(intent.getAction())) {
          VolumeChangeObserver observer = observerRef.get();
          if (observer != null) {
              VolumeChangeListener listener = observer.getListener();
              if (listener != null) {
                  listener.onMuteChanged(observer.isMuted());
              }
          }
      }
    }
  }

  public interface VolumeChangeListener {
    void onVolumeChanged(int volume);
    void onMuteChanged(boolean isMuted);
  }
}
