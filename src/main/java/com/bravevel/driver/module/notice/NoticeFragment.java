/*
 * Shows notices as a vertically scrolling ticker. onAttach injects the presenter, and onCreateView
 * inflates the layout, binds views, configures the ticker and asks the presenter for notices,
 * which come back through showNotices. onResume and onStop forward to the presenter's onStart and
 * onDetach, and onStop also halts the scrolling. Tapping a notice or the bar opens
 * NoticeListActivity; the close icon hides the bar.
 */
package com.bravevel.driver.module.notice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.module.notice.dagger.DaggerNoticeComponent;
import com.bravevel.driver.module.notice.dagger.NoticeModule;
import com.bravevel.driver.module.notice.list.NoticeListActivity;
import com.bravevel.driver.widget.VerticalTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：
 * 滚动显示通知
 */

public class NoticeFragment extends BaseFragment implements NoticeContract.View {

    @Inject
    NoticePresenter presenter;
    @BindView(R.id.tv_notice)
    VerticalTextView mTvNotice;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;

    public NoticeFragment() {
    }
    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, rootView);
        // The ticker must be bound before it is styled, so setupTextView comes after
        // ButterKnife.bind.
        setupTextView();

        bindListeners();

        // Loading starts after the listeners exist, so a list delivered at once lands on
        // configured views.
        presenter.loadNotices();

        return rootView;
    }

    private void bindListeners() {
        mTvNotice.setOnItemClickListener(this::onNoticeItemClick);
    }

    /**
     * The position is only logged; every item opens the same list screen.
     */
    private void onNoticeItemClick(int position) {
        Log.v("NoticeFragment", "onClick Item position=" + position);
        NoticeListActivity.start(getContext());
    }

    private void setupTextView() {
        mTvNotice.setTextStyle(14, 0, getResources().getColor(R.color.main_notice_color));
        //设置自动转播的时间间隔
        mTvNotice.setTextStillTime(3000);
        //设置翻页动画时间
        mTvNotice.setAnimTime(500);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach because onCreateView, which runs later, already calls
        // presenter.loadNotices.
        DaggerNoticeComponent.builder()
                .appComponent(Application.getAppComponent())
                .noticeModule(new NoticeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Pairs with presenter.onDetach in onStop, so the presenter is started again each time the
        // fragment resumes.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTvNotice.stopScroll();
        presenter.onDetach();
    }

    @Override
    public void showNotices(List<String> notices) {
        // A null or empty list hides the whole bar.
        if (notices == null || notices.isEmpty()) {
            mLayoutNotice.setVisibility(View.GONE);
        } else {
            mLayoutNotice.setVisibility(View.VISIBLE);
            // The list is cast, so the caller must pass an ArrayList or this throws
            // ClassCastException.
            mTvNotice.setTextList((ArrayList<String>)notices);
            // A single notice stays still; scrolling starts only with two or more.
            if (notices.size() > 1) {
                mTvNotice.startScroll();
            }
        }
    }
    @OnClick({R.id.tv_notice, R.id.img_close, R.id.layout_notice})
    public void onClick(View view) {
        Log.v("NoticeFragment", "onClick " + view.getId());
        switch (view.getId()) {
            case R.id.tv_notice:
            case R.id.layout_notice:
                NoticeListActivity.start(getContext());
                break;
            case R.id.img_close:
                // Hiding is not stored, so a later showNotices with data makes the bar visible
                // again.
                mLayoutNotice.setVisibility(View.GONE);
        }

    }
}
