/*
 * Hosts the cash withdrawal screen. It adds one CashFragment to its fragment container and sets up
 * the status bar and outer frame. The fragment decides which of its three panels is shown and
 * calls applyViewType each time it switches. The activity handles only the outer frame background
 * and the system UI flags. onAttachFragment keeps cashFragment pointing at whichever CashFragment
 * the fragment manager attaches.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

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

public class CashActivity extends BaseActivity {

    @BindView(R.id.frame_invite_lay)
    FrameLayout frameInvite;

    private CashFragment cashFragment;

    /**
     * Builds an explicit intent with no extras, so the screen always opens on the panel the
     * fragment starts with.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cash);

        // Binding must follow setContentView because it looks up frame_invite_lay in the inflated
        // layout; without it frameInvite stays null and applyViewType would throw.
        ButterKnife.bind(this);

        // fragment初始化
        if (cashFragment == null) {

            // On recreation, restored fragments are attached during super.onCreate and
            // onAttachFragment fills cashFragment, so this check keeps a second fragment from
            // being added on top.
            cashFragment = CashFragment.newInstance();

            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, cashFragment);
            fragmentTransaction.commit();
        }

        // 状态栏风格
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_transparent), 0);
        StatusBarUtil.setLightMode(this);

        // These flags let content draw under the status bar with stable insets. They match the
        // non-finish branch of applyViewType, which suits the bind panel the fragment shows first.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Only a CashFragment updates the field; any other attached fragment is ignored.
        if (fragment instanceof CashFragment) {
            cashFragment = (CashFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CashActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 外面有个frame view，里面有三种，本类控制frame view的显示深色浅色，隐藏显示交给子view
    public void applyViewType(CashViewType viewType) {

        // CASH_FINISH gets a white frame with the light-status-bar flag. CASH_BIND and CASH_NOW
        // both fall to the else branch with the drawable background. Each call replaces the whole
        // flag set, so the finish branch drops LAYOUT_STABLE.
        if (viewType == CashViewType.CASH_FINISH) {
            frameInvite.setBackground(
                    new ColorDrawable(getResources().getColor(R.color.app_white)));

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            frameInvite.setBackground(
                    getResources().getDrawable(R.drawable.shape_cash_main_bg));

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
