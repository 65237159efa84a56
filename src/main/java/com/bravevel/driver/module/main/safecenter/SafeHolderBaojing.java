/*
 * Controls the alarm header view. While the location is fetched, it shows "加载中" with cycling dots
 * driven by a repeating ValueAnimator. It then replaces that text with the address or a failure
 * message. On the button press it asks the fragment for call permission and reports the order
 * through one of two presenter endpoints. The fragment supplies click throttling and the
 * permission flow.
 */
package com.bravevel.driver.module.main.safecenter;

import android.Manifest;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;

/**
 * <p>
 * 类功能 头部布局选中报警
 */
public class SafeHolderBaojing {

    private final View rootView;
    private SafeCenterPresenter presenter;

    @BindView(R.id.tv_local_address)
    TextView tvLoacalAddress;

    private SafeCenterFragment fragment;

    /**
     * An empty id means a press only requests call permission and sends no report.
     */
    private String orderUuid = "";

    /**
     * Indexed by the animator value modulo 3 to produce the cycling dots.
     */
    private String[] loadingDots = {" . ", " . . ", " . . ."};
    private String loadingText = "加载中";
    ValueAnimator animator;

    public SafeHolderBaojing(View rootView, SafeCenterPresenter presenter
            , SafeCenterFragment fragment, String orderUuid) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding fills tvLoacalAddress, which both the animator listener and showLocation write
        // to.
        ButterKnife.bind(this, this.rootView);
        this.orderUuid = orderUuid;
        setupAnimator();
        setupViews();
    }

    private void setupViews() {
    }

    private void setupAnimator() {
        createAnimator();
    }

    /**
     * Showing starts the dots and asks for the location. Hiding only ends the animation.
     */
    void setLoadingVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        Log.v("SafeCenterPresenter", "reqLocation visible");
        if (visible) {
            startLocating();
        } else {
            stopAnimator();
        }
    }

    /**
     * requestLocation
     */
    private void startLocating() {
        // The animator starts before the request, so a showLocation that arrives during the
        // request ends it instead of being followed by a start.
        startAnimator();
        presenter.requestLocation();
    }

    @OnClick(R.id.tv_liaison_modify_next)
    public void onClick(View view) {
        // isFastClick drops taps that come too soon. This is on top of the debouncing listener in
        // the binding.
        if (!fragment.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_liaison_modify_next:
                    Log.v("SafeCenterPresenter", "PhoneUtil onClick setContactPolice orderUuid=" + orderUuid);
                    // The permission request with "110" runs on every accepted tap, before and
                    // regardless of the order id check.
                    fragment.requestCallPermission(new String[]{Manifest.permission.CALL_PHONE}, "110");
                    if (TextUtils.isEmpty(orderUuid)) {

                    } else {
                        // Only a local user whose type is the string "4" uses the pool endpoint.
                        // Null info or any other type falls back to setContactPolice.
                        if (presenter.getLocalUserInfo()!=null && "4".equals(presenter.getLocalUserInfo().type)){
                            presenter.setContactPoolPolice(orderUuid);
                        }else {
                            presenter.setContactPolice(orderUuid);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void createAnimator() {
        // The null check keeps repeated calls from creating a second animator or adding another
        // listener.
        if (animator == null) {
            // Values run 0 to 3 each second, forever. Index value % 3 maps 0→" . ", 1→" . . ", 2→"
            // . . .", and 3 wraps back to " . ".
            animator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener((valueAnimator) -> updateLoadingText(valueAnimator));
        }
    }

    private void updateLoadingText(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        // For example, value 1 gives "加载中 . . ".
        tvLoacalAddress.setText(loadingText + "" + loadingDots[value % loadingDots.length]);
    }


    private void startAnimator() {
        if (animator != null) {
            animator.start();
        }
    }

    private void stopAnimator() {
        // end() is only called while running. It jumps to the end value, which fires one last text
        // update.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    /**
     * showLocation
     *
     * @param address
     */
    public void showLocation(String address) {
        Log.v("SafeCenterPresenter", "reqLocation showLocation" +
                " address=" + address
                + ", locAddress=" + "");
        // The animator must be stopped before the text is set, or its final update would overwrite
        // the address with the loading text.
        stopAnimator();
        // A null or empty address shows "获取位置失败" instead of a blank line.
        if (TextUtils.isEmpty(address)) {
            tvLoacalAddress.setText("获取位置失败");
        } else {
            tvLoacalAddress.setText(address);
        }
    }
}
