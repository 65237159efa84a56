/*
 * Hosts the invite fragment full-screen and paints a background picture scaled to cover the
 * display. onCreate adds the fragment once, makes the status bar transparent with content drawn
 * beneath it, and then loads the background. onAttachFragment keeps the fragment field in step
 * with the fragment manager, so a restored instance is not added twice.
 */
package com.bravevel.driver.module.main.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.utils.DisplayUtil;

public class InviteActivity extends BaseActivity {

    private InviteFragment fragment;

    @BindView(R.id.frame_invite_lay)
    FrameLayout frameInvite;

    public static void start(Context context) {
        Intent starter = new Intent(context, InviteActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        ButterKnife.bind(this);

        // On recreation the restored fragment attaches during super.onCreate and onAttachFragment
        // has already filled this field, so the check skips a second add into fragment_container.
        if (null == fragment) {
            fragment = InviteFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_transparent), 0);
        StatusBarUtil.setLightMode(this);

        // Lets the layout extend behind the status bar, which is why the background is sized
        // against the full screen height rather than the content area.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        loadBackground();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InviteFragment) {
            this.fragment = (InviteFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.v("InviteActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadBackground() {

        // Full decode used as the source for scaling; the bounds-only decode below only measures
        // the picture.
        Bitmap bmHouse = BitmapFactory.decodeResource(getResources(), R.drawable.invite_main_bg);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //这里虽然返回值是null，实际options的outHeight、outWidth已经获取到图片的高和宽
        BitmapFactory.decodeResource(getResources(), R.drawable.invite_main_bg, options);

        //图片实际高宽
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        //首先需要获取到屏幕的宽和高
        int screenWidth = DisplayUtil.getScreenWidth(InviteActivity.this);
        int screenHeight = DisplayUtil.getScreenHeight(InviteActivity.this);

        // A failed bounds decode leaves outWidth and outHeight non-positive, and then no
        // background is set at all.
        if (imageWidth > 0 && imageHeight > 0) {
            float scale_x = (float) screenWidth / (float) imageWidth;
            float scale_y = (float) screenHeight / (float) imageHeight;
            // Taking the larger factor makes the picture cover the screen on both axes and
            // overflow on one. Example: a 540x1000 image on a 1080x1920 screen gives scale_x 2.0
            // and scale_y 1.92, so scale is 2.0 and the scaled bitmap is 1080x2000.
            float scale = Math.max(scale_x, scale_y);

            //matrix缩放
            new Matrix().postScale(scale, scale);

            //获取缩放后的图像的宽高
            int scaledWidth = (int) (imageWidth * scale);
            int scaledHeight = (int) (imageHeight * scale);
            //创建缩放图像
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmHouse, scaledWidth, scaledHeight, true);

            //从缩放后的图像上截出所需部分
//            Bitmap缩放后的图的宽和屏幕宽的差距
            int interval_x = scaledWidth - screenWidth;
//            Bitmap缩放后的图的高和屏幕高的差距，用作纵向偏移量
            int interval_y = scaledHeight - screenHeight;

            BitmapDrawable drawable;
            try {
                // The crop is centred horizontally by interval_x / 2 but shifted down by the whole
                // interval_y, so it keeps the bottom rows. In the example x starts at 0 and y at
                // 80, and 80 + 1920 ends exactly at the bitmap's 2000 rows.
                Bitmap shouldCutBm = Bitmap.createBitmap(scaledBitmap, interval_x / 2, interval_y, screenWidth, screenHeight, null, true);
                drawable = new BitmapDrawable(getResources(), shouldCutBm);
            } catch (Exception e) {
                e.printStackTrace();
                drawable = null;
            }

            if (null != drawable) {
                frameInvite.setBackground(drawable);
            }
        }
    }
}
