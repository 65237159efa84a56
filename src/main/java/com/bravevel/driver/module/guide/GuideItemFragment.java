/*
 * Shows one guide page. newInstance packs an image resource and a skip flag into the fragment
 * arguments. onCreateView reads them back, loads the image with Glide, and shows or hides the
 * start text. Tapping that text asks the hosting GuideActivity to enter the app.
 */
package com.bravevel.driver.module.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;

public class GuideItemFragment extends BaseFragment {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static GuideItemFragment newInstance(int imageRes, boolean showSkip) {
        GuideItemFragment fragment = new GuideItemFragment();
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        args.putBoolean("showSkip", showSkip);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment; views are bound to it before the arguments are
        // applied.
        rootView = inflater.inflate(R.layout.fragment_guide_item, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // A missing key falls back to 0 for the image. A missing skip flag falls back to false,
        // which hides the start text (GONE).
        int imageRes = args.getInt("imageRes", 0);
        Glide.with(getContext()).load(Integer.valueOf(imageRes)).into(mIvBg);
        boolean showSkip = args.getBoolean("showSkip", false);
        mTvStart.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @OnClick(R.id.tv_start)
    public void onClick() {
        // The instanceof check also skips the call when the fragment is detached and getContext is
        // null, or when another activity hosts it.
        if (getContext() instanceof GuideActivity) {
            ((GuideActivity) getContext()).enterApp();
        }
    }
}
