/*
 * Runs the carpool home panel. It keeps state on whether the booking tab is chosen, the chosen
 * departure stamp, whether the origin city is open, and the id of an order in progress. Tab taps
 * go to the presenter as setBookingOff or setBookingOn, while callers drive the view back through
 * setBookingMode, setBookTime, setRouteGoing and the origin and destination setters. Those setters
 * fill cityNotOpen and runningOrderId, which onClick reads to decide whether an address picker may
 * open. Voice input for the destination checks the record-audio permission, opens a dictation
 * dialog once it is granted, and writes the recognized text into the destination field.
 */
package com.bravevel.driver.module.carpool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.dialog.VoiceDictationDialog;
import com.bravevel.driver.module.carpool.detail.DetailRouteActivity;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.widget.select.TimeSelectorDialog;
import com.bravevel.driver.widget.tablayout.OnTabSelectListener;
import com.bravevel.driver.widget.tablayout.SegmentTabLayout;
import com.bravevel.utils.DateUtil;

import javax.inject.Inject;

/**
 * 描述：CarpoolFragment中业务流程
 */

public class SpecialHomeHolder {

    /**
     * Written only by setBookingMode, always ending equal to its isBooking argument.
     */
    private boolean booking = false;   //是否是预约挂你
    /**
     * Zero until setBookingTime or setBookTime runs; it is handed to the time picker as the
     * initial value.
     */
    private long bookingTimeStamp;  //出发时间
    /**
     * Becomes true when an origin setter receives null; while true, tapping the destination shows
     * a wait toast instead of opening the picker.
     */
    private boolean cityNotOpen;
    /**
     * Empty means no order in progress; setRouteGoing can also store null, which TextUtils.isEmpty
     * treats the same way.
     */
    private String runningOrderId = "";  //当前正在进行中的订单id

    private final View view;
    private final CarpoolPresenter presenter;
    private final CarpoolFragment fragment;
    /**
     * Filled by SpecialHomeHolder_MembersInjector rather than the constructor, so it stays null
     * until injection runs.
     */
    @Inject HomeUIManager homeUIManager;

    @BindView(R.id.tv_home_origin_address) TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address) TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.iv_home_locate) ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tl_taxi_home_booking_tab) SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.tv_home_time) TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_route_going) TextView tvRouteGoing;
    @BindView(R.id.iv_home_origin_clear) ImageView ivOriginClear;

    /**
     * Request code passed to requestPermissions; the grant result arrives outside this class, and
     * onAudioPermissionResult is the entry point that acts on it.
     */
    public static final int REQUEST_RECORD_AUDIO = 100;      //语音听写功能
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Null when no dialog is kept; dismissDictationDialog nulls it so that the next voice tap
     * builds a fresh one.
     */
    private VoiceDictationDialog dictationDialog;

    public SpecialHomeHolder(View view, CarpoolPresenter presenter, CarpoolFragment fragment) {
        this.view = view;
        this.presenter = presenter;
        this.fragment = fragment;

        // Has to come before initBookingTab and initTabListener, which both use the bound tab
        // layout.
        ButterKnife.bind(this, view);

        initBookingTab();
        initTabListener();
    }

    private void initBookingTab() {
        // Tab positions follow this array's order: the listener treats position 0 as immediate and
        // any other position as booking.
        String[] titles = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(titles);
        setBookingTabStyle();
    }

    private void initTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.v("SpecialHomeHolder", "onTabSelect mTlTaxiHomeBookingTab position=" + position);
                if (position == 0) {
                    //即刻挂你
                    presenter.setBookingOff();
                } else {
                    //预约挂你
                    presenter.setBookingOn();
                }
                selectTabItem(position);
            }

            @Override
            public void onTabReselect(int pos) {
                Log.v("SpecialHomeHolder", "onTabReselect mTlTaxiHomeBookingTab pos=" + pos);
            }
        });
    }

    void setVisible(boolean visible) {
        Log.v("SpecialHomeHolder", "setVisible view_visible" + '=' + visible);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Each show clears the destination back to its hint, because null takes the reset
            // branch of setDestAddressStr.
            setDestAddressStr(null);
        }
    }

    private void setBookingTabStyle() {
        final int count = mTlTaxiHomeBookingTab.getTabCount();
        Log.v("SpecialHomeHolder", "setBookingTabStyle mTlTaxiHomeBookingTab count=" + count);
        TextView tabTextView;
        for (int i = 0; i < count; i++) {
            tabTextView = mTlTaxiHomeBookingTab.getTitleView(i);
            // setPadding takes raw pixels, so the 8 is not scaled by screen density.
            tabTextView.setPadding(0, 0, 0, 8);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Exactly one title gets the selected state and booking_bg, and every other title loses both;
     * with two tabs, position 2 would leave neither highlighted.
     */
    private void selectTabItem(int position) {
        final int count = mTlTaxiHomeBookingTab.getTabCount();
        Log.v("SpecialHomeHolder", "selectTabItem mTlTaxiHomeBookingTab count=" + count
                + ", pos=" + position);

        TextView itemTabView;
        for (int i = 0; i < count; i++) {
            itemTabView = mTlTaxiHomeBookingTab.getTitleView(i);
            if (i == position) {
                itemTabView.setSelected(true);
                itemTabView.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.booking_bg));
            } else {
                itemTabView.setBackground(null);
                itemTabView.setSelected(false);
            }
        }
    }

    @OnClick({R.id.tv_home_origin_address, R.id.iv_home_origin_clear, R.id.tv_home_dest_address, R.id.iv_home_dest_voice, R.id.iv_home_safe, R.id.tv_home_time, R.id.iv_home_locate, R.id.tv_route_going})
    public void onClick(View view) {
        if (fragment.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_home_origin_address: //起点输入
                // A running order blocks changing the origin.
                if (!TextUtils.isEmpty(runningOrderId)) {
                    fragment.toast("存在进行中的订单");
                } else {
                    SelAreaActivity.start(fragment.getContext(), AddressType.ORIGIN);
                }
                break;
            case R.id.iv_home_origin_clear: //起点清除
                mTvTaxiHomeOriginAddress.setText("");
                mTvTaxiHomeOriginAddress.setHint(R.string.hint_origin_address);
                break;
            case R.id.tv_home_dest_address: //目的地输入
                // Checks run in order: origin still pending, then an area index below zero, then a
                // running order; e.g. an index of -1 shows the not-opened toast even when no order
                // is running.
                if (cityNotOpen) {
                    fragment.toast("正在获取起点信息，请稍等");
                } else {
                    if (presenter.getCurrentAreaIndex() < 0) {
                        fragment.toast("当前区域未开通, 请重新选择区域");
                    } else if (!TextUtils.isEmpty(runningOrderId)) {
                        fragment.toast("存在进行中的订单");
                    } else {
                        SelAreaActivity.start(fragment.getContext(), AddressType.DESTINATION);
                    }
                }
                break;
            case R.id.iv_home_dest_voice: //目的地语音输入
                checkAudioPermissions(fragment.getActivity());
                break;
            case R.id.iv_home_safe: //紧急
                presenter.loadOrderList();
                break;
            case R.id.tv_home_time: //预约时间选择
                Log.v("SpecialHomeHolder", "onClick mBookingTimeStamp=" + bookingTimeStamp);
                // The picker opens at bookingTimeStamp; a pick goes through setBookingTime, which
                // stores the stamp and passes it to presenter.setOrderId without updating the time
                // label.
                new TimeSelectorDialog(fragment.getContext(),
                        fragment.getString(R.string.select_start_time),
                        bookingTimeStamp,
                        new TimeSelectorDialog.TimeSelectorListener() {
                            @Override
                            public void onTimeSelected(long stamp) {
                                setBookingTime(stamp);
                            }
                        }
                ).showSelector();
                break;
            case R.id.tv_route_going:
                // Passes runningOrderId as it is; this view is only visible after setRouteGoing
                // received a non-empty id.
                DetailRouteActivity.start(fragment.getContext(), runningOrderId);
                break;
            case R.id.iv_home_locate:
                presenter.startLocationUpdates();
                break;
        }
    }

    private void setBookingTime(long stamp) {
        bookingTimeStamp = stamp;
        presenter.setOrderId(stamp);
    }

    /**
     * Only null has an effect, resetting the origin to its normal hint; a non-null string is
     * ignored, and setOriginAreaStr is the variant that writes text.
     */
    public void setOriginAddressStr(String originAreaStr) {
        Log.v("SpecialHomeHolder", "setOriginAddressStr waitBusiness == true, vo==null");
        if (originAreaStr == null) {
            mTvTaxiHomeOriginAddress.setHint(R.string.hint_origin_address);
            mTvTaxiHomeOriginAddress.setText("");
        }
    }

    /**
     * Only null has an effect; resetDestAddress behaves the same way.
     */
    public void setDestAddressStr(String destAreaStr) {
        if (destAreaStr == null) {
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            mTvTaxiHomeDestAddress.setText("");
        }
    }

    /**
     * Null means the origin city is not open: cityNotOpen is set, the origin is emptied and both
     * hints switch to not-open text. A record clears the flag, shows City·District and restores
     * the normal destination hint, leaving the destination text as it is.
     */
    public void setOriginAddress(AddressPoolVO vo) {
        if (vo == null) { //获取城市区域,
            Log.v("SpecialHomeHolder", "setOriginAddress vo==null");
            cityNotOpen = true;
            mTvTaxiHomeOriginAddress.setText("");
            mTvTaxiHomeOriginAddress.setHint(R.string.city_not_open_origin);
            mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
        } else {  //更新已开通地址城市区域
            Log.v("SpecialHomeHolder", "setOriginAddress title=" + vo.getTitle() + ", address=" + vo.getAddress());
            cityNotOpen = false;
            mTvTaxiHomeOriginAddress.setText(
                    new StringBuilder()
                            .append(vo.getCity())
                            .append(TextUtils.isEmpty(vo.getDistrict()) ? "" : "·" + vo.getDistrict())
                            .toString()
            );
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
        }
    }

    /**
     * Tab 1 means booking and tab 0 immediate, matching the listener's mapping. The tab moves only
     * when it differs, but the highlight is always redrawn and the time row is shown only in
     * booking mode.
     */
    public void setBookingMode(boolean isBooking) {
        Log.v("SpecialHomeHolder", "setBookingTab mTlTaxiHomeBookingTab isBooking=" + isBooking);
        if (isBooking) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }
        selectTabItem(isBooking ? 1 : 0);
        mTvTaxiHomeTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
        if (this.booking != isBooking) {
            this.booking = isBooking;
        }
    }

    /**
     * Unlike setBookingTime, this updates both the stored stamp and the label but does not notify
     * the presenter.
     */
    public void setBookTime(long stamp) {
        this.bookingTimeStamp = stamp;
        mTvTaxiHomeTime.setText(DateUtil.formatSmartTime(stamp));
    }

    /**
     * A null or empty id hides the route view and lets the address pickers open; any other id
     * shows it and blocks them.
     */
    public void setRouteGoing(String id) {
        tvRouteGoing.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
        this.runningOrderId = id;
    }

    private void showDictationDialog() {
        Log.v("", "verifyAudioPermissions showDictationDialog");
        // A kept dialog is reused only while it is showing; a hidden one is replaced by a new
        // dialog with a fresh listener.
        if (dictationDialog == null || !dictationDialog.isShowing()) {
            dictationDialog = new VoiceDictationDialog(fragment.getActivity(), new VoiceDictationDialog.DictationListener() {
                @Override
                public void onDictationResult(String text, boolean isLast) {
                    SpecialHomeHolder.this.onDictationResult(text, isLast);
                }
            });
        }
        dictationDialog.setCanceledOnTouchOutside(true);
        dictationDialog.setAutoStart(true);
        // The guard stops a second voice tap from calling show() again on an open dialog.
        if (!dictationDialog.isShowing()) {
            dictationDialog.show();
        }
    }

    /**
     * Each non-empty result replaces the destination text, so later results overwrite earlier
     * ones; empty chunks are skipped so they do not blank the field. The last result also closes
     * the dialog.
     */
    final void onDictationResult(String result, boolean isLast) {
        if (!TextUtils.isEmpty(result)) {
            mTvTaxiHomeDestAddress.setText(result);
        }
        if (isLast) {
            Log.v("", "verifyAudioPermissions showDictationDialog text= " + result);
            dismissDictationDialog();
        }
    }

    public void dismissDictationDialog() {
        if (null != dictationDialog) {
            if (dictationDialog.isShowing()) {
                dictationDialog.dismiss();
            }
            // Nulled even when the dialog is already hidden, so showDictationDialog always builds
            // a new one after this.
            dictationDialog = null;
        }
    }

    /**
     * Acts only on a grant; a denial does nothing and shows no message.
     */
    public void onAudioPermissionResult(int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            showDictationDialog();
        }
    }

    public void checkAudioPermissions(Activity activity) {
        final int status = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO);
        Log.v("SpecialHomeHolder", "verifyAudioPermissions " + status);
        if (status == PackageManager.PERMISSION_GRANTED) {
            showDictationDialog();
        } else if (status != PackageManager.PERMISSION_GRANTED) {
            // The user's answer comes back asynchronously under REQUEST_RECORD_AUDIO, and the
            // dialog opens only once onAudioPermissionResult gets a grant.
            ActivityCompat.requestPermissions(activity, audioPermissions, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Same flow as setOriginAddress, except the origin text is cityName·name.
     */
    public void setOriginArea(AreaVO vo) {
        if (vo == null) { //获取城市区域,
            Log.v("SpecialHomeHolder", "setOriginArea vo==null");
            cityNotOpen = true;
            mTvTaxiHomeOriginAddress.setText("");
            mTvTaxiHomeOriginAddress.setHint(R.string.city_not_open_origin);
            mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
        } else {  //更新已开通地址城市区域
            Log.v("SpecialHomeHolder", "setOriginArea cityName=" + vo.getCityName() + ", name=" + vo.getName());
            cityNotOpen = false;
            mTvTaxiHomeOriginAddress.setText(vo.getCityName() + "·" + vo.getName());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
        }
    }

    /**
     * Writes the hint, not the text, so any typed or dictated destination text stays on top of it;
     * Android only shows a hint while the field is empty.
     */
    public void setDestArea(AreaVO vo) {
        Log.v("SpecialHomeHolder", "setDestArea");
        if (vo == null) { //获取城市区域,
            Log.v("SpecialHomeHolder", "setDestArea == null");
            mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
        } else {  //更新已开通地址城市区域
            Log.v("SpecialHomeHolder", "setDestArea cityName=" + vo.getCityName() + ", name=" + vo.getName());
            mTvTaxiHomeDestAddress.setHint(vo.getCityName() + "·" + vo.getName());
        }
    }

    public void resetDestAddress(String destAreaStr) {
        if (destAreaStr == null) {
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            mTvTaxiHomeDestAddress.setText("");
        }
    }

    /**
     * Null or empty falls back to the not-open hint, unlike setOriginAddressStr, which restores
     * the normal hint; cityNotOpen is left unchanged here.
     */
    public void setOriginAreaStr(String originAreaStr) {
        if (TextUtils.isEmpty(originAreaStr)) {
            Log.v("SpecialHomeHolder", "setOriginAreaStr originAreaStr==null");
            mTvTaxiHomeOriginAddress.setText("");
            mTvTaxiHomeOriginAddress.setHint(R.string.city_not_open_origin);
        } else {
            Log.v("SpecialHomeHolder", "setOriginAreaStr originAreaStr=" + originAreaStr);
            mTvTaxiHomeOriginAddress.setText(originAreaStr);
        }
    }
}
