/*
 * Checks two driver settings screens built with Robolectric, reading each result back from the
 * logged-in user's stored settings through user(). The volume test switches VolumeActivity between
 * its system and fixed modes and checks the seek bar's lower bound. It checks that
 * VolumeUtils.adjustVolume applies the saved size, and that a receiver declared in the manifest
 * copies media-volume changes into that size. The report test changes ReportActivity's mode and
 * confirms that the settings list shows the new choice.
 */
package com.bravevel.driver.setting;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity;
import com.bravevel.driver.module.report.ReportActivity;
import com.bravevel.driver.util.VolumeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VolumeReportTest extends SettingTestBase {

    /** The fixed volume: the slider's choice (never 0) is kept and applied before speaking; the system one follows the device. */
    @Test
    public void fixedOrSystemVolume() {
        loginAs(TAXI_DRIVER);
        VolumeActivity a = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        SeekBar seekBar = a.findViewById(R.id.seek_bar);
        // System volume is the default: its label starts selected and the seek bar stays hidden
        // until fixed mode is chosen.
        assertTrue(a.findViewById(R.id.tv_system_volume).isSelected());
        assertEquals(View.GONE, seekBar.getVisibility());

        click(a.findViewById(R.id.tv_immobilization_volume));
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertTrue(user().isImmobilizationVolum());
        // Asking for progress 0 reads back as 1, so the slider's floor is one and that floor is
        // the value saved as the XF volume size.
        seekBar.setProgress(0);
        assertEquals(1, seekBar.getProgress());
        assertEquals(1, user().getXFVolumeSize());
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The media stream is raised to 9 behind the app's back; adjustVolume then brings it down
        // to the saved 1, so the fixed size overrides the device level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        VolumeUtils.adjustVolume(a);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        click(a.findViewById(R.id.tv_system_volume));
        assertFalse(user().isImmobilizationVolum());
        // the device's media volume changes: the manifest's receiver keeps it
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // A volume-change broadcast for the ring stream leaves the stored size at 0, not the media
        // level 7, so only STREAM_MUSIC changes are recorded.
        a.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_RING));
        // Broadcast receivers run on the main looper, so it must be idled before the stored size
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, user().getXFVolumeSize());
        a.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idle();
        // The music-stream broadcast copies the current media volume, 7, into the stored size.
        assertEquals(7, user().getXFVolumeSize());
    }

    /** Report mode: only-home reporting is kept and shown back on the settings screen. */
    @Test
    public void reportMode() {
        loginAs(TAXI_DRIVER);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TextView notice = a.findViewById(R.id.tv_notice);
        // Reporting everything is the preselected mode.
        assertTrue(a.findViewById(R.id.tv_report_all).isSelected());
        click(a.findViewById(R.id.tv_report_special));
        assertTrue(a.findViewById(R.id.tv_report_special).isSelected());
        assertEquals(a.getString(R.string.report_special_notice), notice.getText().toString());
        assertFalse(user().isReportAll());
        // SettingTest.open(1) builds the settings screen, and its report row must now show the
        // special-mode label.
        TextView report = SettingTest.open(1).findViewById(R.id.tv_report);
        assertEquals(a.getString(R.string.report_special), report.getText().toString());
        // Switching back sets the flag again, so the choice can be undone.
        click(a.findViewById(R.id.tv_report_all));
        assertTrue(user().isReportAll());
    }
}
