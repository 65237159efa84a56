/*
 * Manages the safety center's phone-protection panel. It shows or hides its root view and opens
 * the security protocol page when the rule text is tapped. Unlike the location holder, it has no
 * map and does not ask the presenter for data when it is shown.
 */
package com.bravevel.driver.module.main.safecenter;

import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.web.WebActivity;

public class SafeHolderMobile {
    private final View rootView;
    private SafeCenterPresenter presenter;
    private SafeCenterFragment fragment;

    /**
     * ButterKnife.bind wires the rule-text click before initViews and initEvents run; both of
     * those currently do nothing.
     */
    public SafeHolderMobile(View rootView, SafeCenterPresenter presenter, SafeCenterFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
    }

    private void initViews() {

    }

    private void initEvents() {

    }

    /**
     * GONE takes the panel out of the layout. No data is requested when it becomes visible.
     */
    void setViewVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        onVisibilityChanged();
    }

    private void onVisibilityChanged() {

    }

    @OnClick({R.id.tv_safe_mobile_rule})
    public void onClick(View view) {
        // isFastClick drops rapid repeat taps on top of the binding's debouncing listener.
        if (fragment.isFastClick()) return;

        int id = view.getId();
        switch (id) {
            case R.id.tv_safe_mobile_rule:
                openSecurityProtocol();
                break;
        }
    }

    /**
     * If the config is missing or the protocol URL is empty, a toast is shown instead of opening
     * WebActivity.
     */
    private void openSecurityProtocol() {
        final MyConfig config = ParseUtils.getInstance().getConfig();
        if (config == null || TextUtils.isEmpty(config.getSecurityProtocol())) {
            fragment.toast("未获取到司机加入协议");
            return;
        }
        WebActivity.start(fragment.getContext(), config.getSecurityProtocol(), "加入示例出行的条件说明和承诺");
    }
}
