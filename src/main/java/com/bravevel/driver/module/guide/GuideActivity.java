/*
 * Hosts the guide pager, and through enterApp records that the guide was seen and moves on to the
 * main or login screen. The sp and userRepository fields are filled by the app component in
 * onCreate, so enterApp only works after that.
 */
package com.bravevel.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.utils.SP;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

    @Inject
    SP sp;
    @Inject
    UserRepository userRepository;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    int[] pageImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Injection runs after the views are bound; sp and userRepository stay null until this
        // call returns.
        Application.getAppComponent().injectGuideActivity(this);
    }

    public void enterApp() {
        // Writes IS_NOT_FIRST as true to SP before leaving the guide.
        sp.put("IS_NOT_FIRST", Boolean.valueOf(true));
        // A logged-in user goes to MainActivity; anyone else goes to LoginActivity.
        Class jump = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
        Intent intent = new Intent(this, jump);
        startActivity(intent);
        // finish drops the guide from the back stack, so Back on the next screen does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        Log.v("GuideActivity", "onResume");
        super.onResume();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }
}
