/*
 * Checks SoundUtils prompt playback and SpeechUtil speech. Robolectric is set to bind real
 * services, so the application's binding of SoundService yields a working binder. Each MediaPlayer
 * is recorded as it is created, and every media source reports a 2000 ms duration, so advancing
 * the looper plays a prompt to its end.
 */
package com.bravevel.driver.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.util.SpeechUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoundTest extends ServerTestBase {

    /** Application 绑定 SoundService 时由 Robolectric 真的建出服务、交回它的 Binder */
    @BeforeClass
    public static void bindRealServices() {
        // The property is set for the whole class and cleared after it, so other test classes keep
        // the default binding.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void plainBinding() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** 提示音：一次只放一个，新的先停掉旧的，放完释放；放之前停掉正在播报的语音 */
    @Test
    public void promptsPlayOneAtATimeAndStopSpeech() {
        Context app = RuntimeEnvironment.getApplication();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Idling lets the pending service binding complete before anything is played.
        shadowOf(Looper.getMainLooper()).idle();

        SpeechUtil.speakText(app, "指派订单");
        assertTrue(SpeechUtil.isSpeaking2(app));
        // Playing a prompt first stops the running speech.
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
        assertFalse(SpeechUtil.isSpeaking2(app));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());

        // A second prompt releases the first player (state END) before the new one starts.
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_off);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());

        // Three seconds pass the 2000 ms duration, so the finished player is released as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    /** 语音播报（讯飞替身）：空文字不播；播完不再是播报中；可以停 */
    @Test
    public void speechIsSpokenAndStopped() {
        Context app = RuntimeEnvironment.getApplication();
        // Empty text is not spoken at all.
        SpeechUtil.speakText(app, "");
        assertFalse(SpeechUtil.isSpeaking2(app));
        SpeechUtil.speakResource(app, R.string.app_name);
        assertTrue(SpeechUtil.isSpeaking2(app));
        // Idling the looper lets the speech run to its end, after which it no longer counts as
        // speaking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpeechUtil.isSpeaking2(app));
        SpeechUtil.speakText(app, "到达上车点");
        // Stopping right after a start ends speaking at once.
        SpeechUtil.stopSpeaking(app);
        assertFalse(SpeechUtil.isSpeaking2(app));
    }
}
