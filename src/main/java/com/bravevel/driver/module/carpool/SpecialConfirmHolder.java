/*
 * Drives the confirm panel of the carpool screen: once ButterKnife has bound its views, it labels
 * the slide control and sends a completed slide to the presenter's socket subscription. Callers
 * push in the origin and destination text in one of two forms. An address record gives its city
 * plus an optional district, and an area record gives its city name plus an area name. Showing the
 * panel resets the slide and, when the presenter reports offline, turns booking off. The safety
 * and locate icons forward to the presenter unless the fragment flags a fast click.
 */
package com.bravevel.driver.module.carpool;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.DateUtil;

public class SpecialConfirmHolder {

    private final View view;
    private final CarpoolPresenter presenter;
    private final CarpoolFragment fragment;

    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;

    @BindView(R.id.tv__book_time)
    TextView tvBookTime;

    @BindView(R.id.slide_view)
    SlideView mSlideView;

    public SpecialConfirmHolder(View view, CarpoolPresenter presenter, CarpoolFragment fragment) {
        this.view = view;
        this.presenter = presenter;
        this.fragment = fragment;

        // Must run before the two setup calls below, because mSlideView and the text fields are
        // filled here through SpecialConfirmHolder_ViewBinding and are null until then.
        ButterKnife.bind(this, view);

        setSlideContent();
        bindSlideListener();
    }

    private void setSlideContent() {
        mSlideView.setContent("发布并搜索");
    }

    private void bindSlideListener() {
        mSlideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideComplete() {
                onSlideConfirmed();
            }
        });
    }

    /**
     * Runs once per completed slide and does not reset the slide itself; resetting happens only
     * through resetSlide(), which setVisible(true) calls.
     */
    final void onSlideConfirmed() {
        presenter.subscribeSocket();
    }

    void setVisible(boolean visible) {
        Log.v("SpecialConfirmHolder", "setVisible view_visible" + '=' + visible);
        // GONE rather than INVISIBLE, so a hidden panel also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Each show resets the slide, so a slide finished earlier does not stay completed, and
        // turns booking off while offline. Hiding does neither.
        if(visible) {
            resetSlide();
            if(visible && !presenter.isOnline()) {
                presenter.setBookingOff();
            }
        }
    }

    @OnClick({R.id.iv_home_safe, R.id.iv_home_locate})
    public void onClick(View view) {
        // Returns early when the fragment's isFastClick() reports true, on top of the debouncing
        // the binding's click listeners already apply.
        if (fragment.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_home_safe:
                presenter.loadOrderList();
                break;
            case R.id.iv_home_locate:
                presenter.startLocationUpdates();
                break;
        }
    }

    /**
     * Shows City·District, e.g. city A with district B gives "A·B"; a null or empty district
     * leaves just "A" with no separator.
     */
    public void setOriginAddress(AddressPoolVO vo) {
        mTvTaxiHomeOriginAddress.setText(
                new StringBuilder()
                        .append(vo.getCity())
                        .append(TextUtils.isEmpty(vo.getDistrict()) ? "" : "·" + vo.getDistrict())
                        .toString()
        );
    }


    /**
     * Same format as setOriginAddress, written to the destination field instead.
     */
    public void setDestAddress(AddressPoolVO vo) {
        mTvTaxiHomeDestAddress.setText(
                new StringBuilder()
                        .append(vo.getCity())
                        .append(TextUtils.isEmpty(vo.getDistrict()) ? "" : "·" + vo.getDistrict())
                        .toString()
        );
    }


    /**
     * The fixed suffix is appended after DateUtil.formatSmartTime's text; time is passed through
     * unchanged, in whatever unit that formatter expects.
     */
    public void setBookTime(long time) {
        tvBookTime.setText(DateUtil.formatSmartTime(time) + "出发");
    }

    public void resetSlide() {
        mSlideView.reset();
    }

    /**
     * A null area leaves the current origin text untouched; otherwise it shows cityName·name, with
     * the separator present even when the name is empty.
     */
    public void setOriginArea(AreaVO vo) {
        if (vo != null) {
            mTvTaxiHomeOriginAddress.setText(vo.getCityName() + "·" + vo.getName());
        }
    }

    public void setDestArea(AreaVO vo) {
        if (vo != null) {
            mTvTaxiHomeDestAddress.setText(vo.getCityName() + "·" + vo.getName());
        }
    }
}
