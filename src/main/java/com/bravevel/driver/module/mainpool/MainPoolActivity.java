/*
 * Hosts the driver's main pool screen: a tab strip tied to a view pager whose pages come from
 * MainPoolPagerAdapter. start() builds an intent for this activity with the notice text stored
 * under the "REDISTRIBUTE_NOTICE" key. onCreate inflates the layout, binds the views, attaches the
 * adapter and then links the tabs, so the tab strip can read the adapter's page titles. The other
 * lifecycle callbacks only log and defer to the base class.
 */
package com.bravevel.driver.module.mainpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

public class MainPoolActivity extends BaseActivity {

    /**
     * The pager and the tab strip are filled by ButterKnife.bind in onCreate and are null until
     * that call.
     */
    @BindView(R.id.vp_main)
    ViewPager mainViewPager;

    @BindView(R.id.tab_main)
    TabLayout mTabMain;

    private long lastTime;

    /**
     * 启动主界面
     *
     * @param context 上下文
     * @param notice 消息文字
     */
    public static void start(Context context, String notice) {
        Intent intent = new Intent(context, MainPoolActivity.class);
        intent.putExtra("REDISTRIBUTE_NOTICE", notice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("", "NettyClientUtil driver-main -------- onCreate");
        setContentView(R.layout.activity_main_pool);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        mainViewPager.setAdapter(new MainPoolPagerAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager reads the adapter's count and titles, so the adapter must already be
        // set; with the current adapter this gives one tab.
        mTabMain.setupWithViewPager(mainViewPager);
        // Keeps up to two pages on each side of the current one alive instead of the default one.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setCurrentItem(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("", "NettyClientUtil driver-main --------- onNewIntent");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("", "NettyClientUtil driver-main --------- onStart");
    }

    @Override
    protected void onResume() {
        Log.v("", "NettyClientUtil driver-main --------- onResume");
        super.onResume();
        Log.v("MainPoolActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
