/*
 * Hosts the login screen: on first creation it adds a LoginFragment to the container and gives the
 * status bar a white color with light-mode icons. onAttachFragment keeps the fragment field
 * pointing at whichever instance is attached. Back presses follow a double-press rule: a first
 * press shows a notice, and a second press within one second stops the two socket services and
 * finishes.
 */
package com.bravevel.driver.module.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jaeger.library.StatusBarUtil;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.utils.ToastUtil;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    LoginFragment loginFragment;

    // 上次返回时间
    private long lastBackPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // On recreation, super.onCreate reattaches the saved fragment and onAttachFragment fills
        // the field before this check, so a second copy is not added.
        if (loginFragment == null) {

            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);
        }

        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_white), 0);
        StatusBarUtil.setLightMode(this);


    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        Log.v(LoginActivity.class.getSimpleName(), "onResume");
        super.onResume();
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    protected boolean isAppManagerEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Math.abs treats a backwards clock jump like a long interval, so it counts as a first
        // press; e.g. presses at 0 ms and 600 ms exit, while presses at 0 ms and 1500 ms only show
        // the notice again.
        if (Math.abs(System.currentTimeMillis() - lastBackPressedTime) > 1000) {
            lastBackPressedTime = System.currentTimeMillis();
            ToastUtil.getInstance().show(R.string.back_press_notice);
        } else {
            // Each socket service is stopped before super.onBackPressed so leaving the login
            // screen also ends its work; a null instance is skipped.
            if (SocketService.getInstance() != null) {
                SocketService.getInstance().stopSelf();
            }

            if (PointSocketService.getInstance() != null) {
                PointSocketService.getInstance().stopSelf();
            }

            super.onBackPressed();
        }
    }


}
