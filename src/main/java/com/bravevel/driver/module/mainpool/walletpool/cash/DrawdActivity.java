/*
 * Hosts the withdrawal screen. onCreate inflates the layout, binds the background frame, adds a
 * DrawdFragment to the fragment container, then makes the status bar transparent and lays content
 * under it. The fragment calls setViewType when its visible section changes, and the activity
 * swaps the frame background and status-bar flags to match. onAttachFragment keeps the fragment
 * field pointing at whichever DrawdFragment the manager attaches.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

public class DrawdActivity extends BaseActivity {

    @BindView(R.id.frame_invite_lay)
    FrameLayout frameInvite;
    private DrawdFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, DrawdActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawd);
        ButterKnife.bind(this);
        // After recreation, the fragment manager restores the old fragment during super.onCreate,
        // and onAttachFragment stores it before this check. The check then skips adding a second
        // copy.
        if (fragment == null) {

            fragment = DrawdFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();

        }

        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_transparent), 0);
        StatusBarUtil.setLightMode(this);
        // Layout-fullscreen together with layout-stable lets the content draw behind the
        // transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    }

    /**
     * Called for every attached fragment, but only a DrawdFragment replaces the stored reference.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DrawdFragment) {
            this.fragment = (DrawdFragment) fragment;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.v("DrawdActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * CASH_FINISH gets a plain white background and the light-status-bar flag, so the status icons
     * stay dark against it. Every other type restores the drawable background and the flags that
     * onCreate set.
     */
    public void setViewType(DrawdViewType type) {
        if (type == DrawdViewType.CASH_FINISH) {
            frameInvite.setBackground(new ColorDrawable(getResources().getColor(R.color.app_white)));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            frameInvite.setBackground(getResources().getDrawable(R.drawable.shape_drawd_main_bg));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
