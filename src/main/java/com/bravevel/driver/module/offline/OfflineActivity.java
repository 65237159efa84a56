/*
 * Hosts a two-page ViewPager, with a left tab for page 0 and a right tab for page 1, and keeps the
 * tab selection in step with the current page. The start page comes from the int extra written by
 * start. Tab clicks move the pager and let onPageSelected update the tabs, while OfflineEvent
 * posts on the EventBus go through showPage. The activity registers on the bus in onCreate and
 * unregisters in onDestroy, so it stops receiving events once destroyed.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    OfflineAdapter adapter;
    int currentPosition;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, OfflineActivity.class);
        intent.putExtra("PARAMS", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);
        adapter = new OfflineAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        // Runs after the adapter is set, so setCurrentItem has pages to move to; showPage updates
        // the tabs itself instead of relying on a page change callback.
        showPage(getIntent().getIntExtra("PARAMS", 0));

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void showPage(int position) {
        currentPosition = position;
        mViewPager.setCurrentItem(position);
        updateTabs(position);
    }

    private void updateTabs(int index) {
        // Index 1 selects the right tab; every other value, including 0, selects the left one and
        // hides the soft keyboard from the pager's window.
        switch (index) {
            case 1:
                mTvLeft.setSelected(false);
                mTvRight.setSelected(true);
                break;
            default:
                mTvLeft.setSelected(true);
                mTvRight.setSelected(false);
                KeyboardUtils.hideSoftInput(mViewPager);
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent offlineEvent) {
        // Only type 1 is handled, and its data must be an Integer page index or the cast throws;
        // for example, the download page posts type 1 with data 1 to show page 1.
        switch (offlineEvent.type) {
            case 1:
                showPage((Integer) offlineEvent.data);
                break;
        }
    }
}
