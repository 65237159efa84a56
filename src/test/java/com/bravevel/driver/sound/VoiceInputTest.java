/*
 * Covers dictation input. XfJsonParser joins the first candidate word of each segment. The address
 * screen's voice button requests the record permission first, and once it is granted it opens a
 * dictation dialog. When no speech is heard the dialog offers a restart, and closing the dialog
 * stops it.
 */
package com.bravevel.driver.sound;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.module.main.duty.XfJsonParser;
import com.bravevel.driver.module.selectaddress.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoiceInputTest extends ServerTestBase {

    /** 讯飞听写结果：每段取第一个候选词；不是听写 JSON 时为空 */
    @Test
    public void dictationJsonGivesTheWords() {
        // The first segment has two candidates and only the first, 湛江, is kept; the second adds
        // 西站; the third's empty cw list adds nothing, giving 湛江西站.
        assertEquals("湛江西站", XfJsonParser.parseIatResult("{\"sn\":1,\"ls\":false,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"湛江\"},"
                + "{\"sc\":0,\"w\":\"占江\"}]},{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"西站\"}]},{\"bg\":0,\"cw\":[]}]}"));
        // Input that is not JSON yields an empty string instead of an exception.
        assertEquals("", XfJsonParser.parseIatResult("听不懂"));
    }

    /** 选地址页的语音输入：没有录音权限先申请；有权限时打开听写框，（替身）没听到说话时提示并可重试，关掉就停 */
    @Test
    public void voiceInputOnAddressScreen() {
        loginAs(TAXI_DRIVER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A caller activity captures the intent startWithCity launches, which is then used to
        // build the address screen.
        SelectAddressActivity.startWithCity(caller, AddressType.DESTINATION, "湛江市", null);
        SelectAddressActivity a = Robolectric.buildActivity(SelectAddressActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        a.findViewById(R.id.iv_select_address_dictation).performClick();
        // Without permission the click only requests RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // Granting the permission on the application lets the second click open the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.findViewById(R.id.iv_select_address_dictation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tip = dialog.findViewById(R.id.tv_dictation_start_tip);
        // The result arrives asynchronously, so the test waits for the tip to become the restart
        // label; a no-speech toast has been shown by then.
        waitUntil(() -> "重新开始".equals(tip.getText().toString()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有听到说话"));

        // Clicking the tip starts listening again and resets its text.
        tip.performClick();
        assertEquals("语音已开启，请说话", tip.getText().toString());
        dialog.findViewById(R.id.dictation_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
