/*
 * Shows the treaty screen and opens the security protocol page in WebActivity when its one text
 * item is clicked. onAttach builds a DaggerTreatyComponent with this fragment as the view, which
 * injects a new TreatyPresenter. onResume then starts the presenter and onDestroyView detaches it.
 * A click is dropped when isFastClick reports true. Otherwise the page address comes from the
 * parsed config, and the fragment falls back to a toast when that is missing.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.web.WebActivity;

import javax.inject.Inject;

public class TreatyFragment extends BaseFragment implements TreatyContract.View {
    @Inject
    TreatyPresenter presenter;

    public static TreatyFragment newInstance() {
        return new TreatyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_treaty, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    private void initViews() {

    }

    private void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onResume, because onResume calls presenter.onStart
        // and would find the field still null.
        DaggerTreatyComponent
                .newBuilder()
                .appComponent(Application.getAppComponent())
                .treatyMudule(new TreatyMudule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("TreatyFragment", "onResume");
        presenter.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    @OnClick(R.id.tv_peosion_info)
    public void onClick(View view) {
        // isFastClick comes from BaseFragment, and when it returns true the click is ignored
        // before any config lookup.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_peosion_info:
                showSecurityProtocol();
                break;
            default:
                break;
        }

    }

    private void showSecurityProtocol() {
        MyConfig config = ParseUtils.getInstance().getConfig();
        // A null config, or a security protocol string that is null or empty, shows the fixed
        // toast message; otherwise the page opens with the fixed title.
        if (config != null && !TextUtils.isEmpty(config.getSecurityProtocol())) {
            WebActivity.start(getContext(), config.getSecurityProtocol(), "加入示例出行的条件说明和承诺");
        } else {
            toast("未获取到司机加入协议");
        }
    }


}
