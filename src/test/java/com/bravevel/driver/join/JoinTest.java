/*
 * Drives JoinActivity through every step of a new driver's application. The codes the test server
 * issued are read with server.lastCode instead of being received. The activity shows one step
 * layout at a time and the steps reuse view ids, so later steps look views up under their step's
 * layout with in(). Each step is judged by the title and by which layout is visible. Some state,
 * such as the image captcha uuid and the picture grid, is read by reflection from private fields.
 * The phone step is driven in full once, and passPhoneStep takes it the short way before the later
 * steps.
 */
package com.bravevel.driver.join;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.dialog.JoinWheelDialog;
import com.bravevel.driver.dialog.RandomImgDialog;
import com.bravevel.driver.main.Ui;
import com.bravevel.driver.module.login.join.JoinActivity;
import com.bravevel.driver.module.login.join.carbrand.CarBrandActivity;
import com.bravevel.driver.module.login.join.carjoin.MyJoinPicture;
import com.bravevel.network.RequestError;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up of a new driver (JoinActivity), step by step, against the stand-in. */
public class JoinTest extends ServerTestBase {

    /**
     * The activity under test: startJoin sets it and every view helper reads it, so startJoin must
     * run first.
     */
    private JoinActivity activity;

    private void startJoin() {
        activity = Robolectric.buildActivity(JoinActivity.class).setup().get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** A click as the driver makes it; ButterKnife lets the next click through once the looper ran. */
    private void click(int id) {
        view(id).performClick();
        // Idling the looper runs the work the click posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((HeadView) view(R.id.head_view)).getTitleView().getText().toString();
    }

    /** The phone step: type, agreement, tip, image captcha, SMS code -> identity step. */
    @Test
    public void phoneStepReachesIdentity() {
        startJoin();
        assertEquals("申请加入", title());
        // Choosing a join type changes the title, which is how the test sees that the type step
        // was passed.
        click(R.id.ll_item_sel_type);
        assertEquals("车主招募", title());
        TextView agree = view(R.id.check_join_agree);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at (1,1) is dispatched straight to the agreement view; afterwards the tip's
        // OK button must be enabled.
        agree.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(view(R.id.tv_home_tip_ok).isEnabled());
        click(R.id.tv_home_tip_ok);
        assertEquals("手机验证", title());

        // no number, a number already driving: no image captcha
        click(R.id.tx_login_verify_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_login_phone)).setText(TAXI_DRIVER);
        // A number that already belongs to a driver is refused before any image captcha is shown.
        click(R.id.tx_login_verify_btn);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(captchaDialog() == null);

        String mobile = "13911110001";
        ((EditText) view(R.id.et_login_phone)).setText(mobile);
        click(R.id.tx_login_verify_btn);
        waitUntil(() -> captchaDialog() != null);
        // a wrong image code is refused and a new image is fetched
        String first = imgUuid();
        // The server keeps the image code under "img:" plus the uuid; wrong() changes its first
        // digit so the code is refused.
        typeCaptcha(captchaDialog(), wrong(server.lastCode("img:" + first)));
        // A new uuid is the sign that a new image was fetched.
        waitUntil(() -> !first.equals(imgUuid()));
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        typeCaptcha(captchaDialog(), server.lastCode("img:" + imgUuid()));
        // The SMS code is recorded for the mobile, and the button is disabled once the request
        // went out; the captcha dialog must then be gone.
        waitUntil(() -> server.lastCode(mobile) != null && !view(R.id.tx_login_verify_btn).isEnabled());
        assertTrue(captchaDialog() == null);

        // a wrong SMS code keeps the driver on this step
        ((EditText) view(R.id.et_login_verify)).setText(wrong(server.lastCode(mobile)));
        click(R.id.tv_home_next);
        // The previous toast spoke of the image code, so waiting until the latest toast no longer
        // does waits for the answer to the wrong SMS code.
        waitUntil(() -> !ShadowToast.getTextOfLatestToast().contains("图片"));
        assertEquals(View.VISIBLE, view(R.id.rl_join_home_lay).getVisibility());
        ((EditText) view(R.id.et_login_verify)).setText(server.lastCode(mobile));
        // With the right code, the next button is enabled.
        assertTrue(view(R.id.tv_home_next).isEnabled());
        click(R.id.tv_home_next);
        waitUntil(() -> view(R.id.rl_join_identity_lay).getVisibility() == View.VISIBLE);
        assertEquals("实名认证", title());
    }

    /** The phone step the short way, for the tests of the later steps. */
    private void passPhoneStep(String mobile, int joinType) {
        startJoin();
        // joinType is the id of the type row to click, not a code.
        click(joinType);
        click(R.id.tv_home_tip_ok);
        ((EditText) view(R.id.et_login_phone)).setText(mobile);
        click(R.id.tx_login_verify_btn);
        waitUntil(() -> captchaDialog() != null);
        // The captcha is answered at once with the code the server recorded for the current image.
        typeCaptcha(captchaDialog(), server.lastCode("img:" + imgUuid()));
        waitUntil(() -> server.lastCode(mobile) != null);
        ((EditText) view(R.id.et_login_verify)).setText(server.lastCode(mobile));
        click(R.id.tv_home_next);
        waitUntil(() -> view(R.id.rl_join_identity_lay).getVisibility() == View.VISIBLE);
    }

    /** A view of one step (the steps reuse ids). */
    private <T extends View> T in(int step, int id) {
        return view(step).findViewById(id);
    }

    /**
     * Works like click(int), but on a view inside one step.
     */
    private void clickIn(int step, int id) {
        in(step, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Identity, face (appeal photo), pictures, car, complete: the application reaches the server. */
    @Test
    @Config(qualifiers = "h900dp")
    public void laterStepsSubmitApplication() {
        // The server records the application under this number, which the end of this test checks.
        passPhoneStep("13911110002", R.id.ll_item_sel_type_pool);
        int identity = R.id.rl_join_identity_lay;
        ((EditText) in(identity, R.id.et_login_phone)).setText("张三");
        // an ID number another driver holds is refused
        ((EditText) in(identity, R.id.et_login_verify)).setText("440802199001011238");
        clickIn(identity, R.id.tv_btn_next);
        waitUntil(() -> "该身份证号已注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) in(identity, R.id.et_login_verify)).setText("11010519491231002X");
        clickIn(identity, R.id.tv_btn_next);
        waitUntil(() -> view(R.id.rl_join_face_lay).getVisibility() == View.VISIBLE);
        assertEquals("人脸识别", title());

        // no camera preview here: the driver takes the appeal way, a photo of himself
        click(R.id.iv_face_bg);
        assertEquals("人脸申诉", title());
        int faceImage = R.id.rl_join_face_image_lay;
        // The camera permission is granted before the click; with it, the click must start an
        // ACTION_IMAGE_CAPTURE Intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickIn(faceImage, R.id.rl_identity_info);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result comes back with no data Intent; the step's next button is enabled
        // once it is handled.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> in(faceImage, R.id.tv_btn_next).isEnabled());
        clickIn(faceImage, R.id.tv_btn_next);
        assertEquals("上传资料", title());

        // each picture from the album; the next step opens once all eight are up
        int pictures = R.id.rl_join_picture_lay;
        // The next button stays disabled until the eighth picture is done, which the assertion at
        // the top of each pass checks.
        for (int i = 0; i < 8; i++) {
            assertFalse(in(pictures, R.id.tv_btn_next).isEnabled());
            String name = MyJoinPicture.PICTURE_NAMES[i];
            View item = pictureItem(name);
            item.performClick();
            // The item shows a chooser; entry 1 is the one that opens the album, as the
            // ACTION_PICK check below shows.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent album = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, album.getAction());
            // A separate PNG file per picture, handed back as a file Uri.
            shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(i + ".png"))));
            // The cell's tip view going GONE marks the picture as done.
            waitUntil(() -> pictureItem(name).findViewById(R.id.tv_pic_tip).getVisibility() == View.GONE);
        }
        clickIn(pictures, R.id.tv_btn_next);
        assertEquals("车辆认证", title());

        // the car: dates, numbers, brand and model, colour, area, and for carpool seats, company and fleet
        int car = R.id.rl_join_carphone_lay;
        pickDate(car, R.id.tv_veh_gain, 2015, 2, 1);
        // An expiry date before the issue date is refused with a toast.
        pickDate(car, R.id.tv_veh_delay, 2014, 2, 1);
        assertEquals("有效期须大于领证日期", ShadowToast.getTextOfLatestToast());
        pickDate(car, R.id.tv_veh_delay, 2027, 2, 1);
        // The month given to the picker counts from 0, so 2 shows as 03.
        assertEquals("2027-03-01", ((TextView) in(car, R.id.tv_veh_delay)).getText().toString());
        pickDate(car, R.id.tv_veh_post, 2016, 4, 1);
        ((EditText) in(car, R.id.et_veh_motor)).setText("440800123456");
        ((EditText) in(car, R.id.et_veh_car_plate)).setText("粤G1234");
        // Seven characters raise the plate error; the eight-character plate below clears it.
        assertEquals(View.VISIBLE, in(car, R.id.tv_car_plate_error).getVisibility());
        ((EditText) in(car, R.id.et_veh_car_plate)).setText("粤G12345");
        assertEquals(View.GONE, in(car, R.id.tv_car_plate_error).getVisibility());
        slowClick(car, R.id.tv_car_brand);
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarBrandActivity.class.getName(), brand.getComponent().getClassName());
        // Result code 123 with brand 大众 must make the model field fill with 朗逸.
        shadowOf(activity).receiveResult(brand, 123, new Intent().putExtra("brandName", "大众"));
        waitUntil(() -> "朗逸".equals(((TextView) in(car, R.id.tv_car_type)).getText().toString()));
        slowClick(car, R.id.tv_car_color);
        // The colour wheel is there at once; the area, seats, company and fleet wheels are waited
        // for.
        confirmWheel();
        slowClick(car, R.id.tv_open_area);
        waitUntil(() -> wheel() != null);
        confirmWheel();
        slowClick(car, R.id.tv_seats);
        waitUntil(() -> wheel() != null);
        confirmWheel();
        slowClick(car, R.id.tv_fleet);
        // The fleet cannot be picked before the company.
        assertEquals("请先选择所属公司", ShadowToast.getTextOfLatestToast());
        slowClick(car, R.id.tv_company);
        waitUntil(() -> wheel() != null);
        confirmWheel();
        // The next button stays disabled until a fleet is chosen.
        assertFalse(in(car, R.id.tv_btn_next).isEnabled());
        slowClick(car, R.id.tv_fleet);
        waitUntil(() -> wheel() != null);
        confirmWheel();
        assertTrue(in(car, R.id.tv_btn_next).isEnabled());
        slowClick(car, R.id.tv_btn_next);
        waitUntil(() -> view(R.id.rl_join_complete_lay).getVisibility() == View.VISIBLE);
        assertEquals("提交成功", title());
        // the server now holds the application of this number
        RequestError again = (RequestError) Application.getAppComponent().getUserRepository()
                .checkApplyMobile("13911110002").materialize().toBlocking().first().getThrowable();
        assertEquals("该手机号已提交过申请，正在审核", again.getMsg());
        clickIn(R.id.rl_join_complete_lay, R.id.tv_btn_next);
        // The button of the complete step closes the activity.
        assertTrue(activity.isFinishing());
    }

    /** A click on the car step, which drops one within 500 ms of the last. */
    private void slowClick(int step, int id) {
        // The car step is the first fragment of the activity; Ui.unhurried is applied to it before
        // every click so that no click is dropped.
        Ui.unhurried(activity.getSupportFragmentManager().getFragments().get(0));
        clickIn(step, id);
    }

    private void pickDate(int step, int id, int year, int month, int day) {
        slowClick(step, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a 0-based month; the positive button applies the date as the driver
        // would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog wheel() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a JoinWheelDialog that is still showing counts, so a wheel closed by its confirm
        // button reads as null.
        return d instanceof JoinWheelDialog && d.isShowing() ? d : null;
    }

    /** Takes the first entry of the wheel. */
    private void confirmWheel() {
        // Throws NullPointerException if no wheel is showing; callers wait for one first where it
        // may come late.
        wheel().findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cell of the picture grid that shows this name (or showed it before its upload). */
    private View pictureItem(String name) {
        // The grid sits in a private field named recyclerView of the refresh view, read by
        // reflection.
        RecyclerView grid = (RecyclerView) field(in(R.id.rl_join_picture_lay, R.id.refresh_view_pic), "recyclerView");
        int i = java.util.Arrays.asList(MyJoinPicture.PICTURE_NAMES).indexOf(name);
        // The adapter position is the name's index in PICTURE_NAMES.
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, which would
        // throw here.
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A picture file as the album hands it over. */
    private static File photo(String name) {
        try {
            // A 40 by 30 bitmap is written as PNG to the cache dir; an IOException fails the test
            // as an AssertionError.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private Dialog captchaDialog() {
        // All shown dialogs are scanned, not only the latest, because another dialog may have
        // opened after the captcha.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RandomImgDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static void typeCaptcha(Dialog dialog, String code) {
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4};
        // Puts one character in each box; the code must have at least four characters or substring
        // throws.
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private static String wrong(String code) {
        // Adds 1 to the first digit modulo 10 and keeps the rest, so "4821" becomes "5821" and
        // "9821" becomes "0821"; the first character must be a digit.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    /** The uuid of the image captcha on screen, as the phone step keeps it for the SMS request. */
    private String imgUuid() {
        // The first fragment holds the phone step in its homeHolder field, and that field's
        // imgUuid is read.
        return (String) field(field(activity.getSupportFragmentManager().getFragments().get(0), "homeHolder"), "imgUuid");
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses, so the
            // field must be declared there.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
