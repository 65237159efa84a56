/*
 * Lets the driver choose realtime-only or appointment-only order listening and submit the choice.
 * Tapping an option only changes the local remindType and the selection state. The submit button
 * sends remindType to the injected presenter, which answers through showRemindType on resume and
 * onSettingSaved after a save. Injection runs in onAttach, so the presenter exists before
 * onCreateView and onResume use it.
 */
package com.bravevel.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.RemindType;
import com.bravevel.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import com.bravevel.driver.module.order.setting.dagger.OrderSettingModule;

import javax.inject.Inject;

/**
 * 功能:听单设置
 */
public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View {

    @Inject
    OrderSettingPresenter presenter;

    private View mTvRealtime;
    private View mTvAppoint;
    /**
     * This default holds until the presenter's onStart pushes the stored type.
     */
    private int remindType = RemindType.REALTIME.getType();

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is built with this fragment as the view, so the presenter it creates calls
        // back into this instance.
        DaggerOrderSettingComponent.builder().setAppComponent(getDaggerComponent()).setModule(new OrderSettingModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        mTvRealtime = rootView.findViewById(R.id.tv_realtime);
        mTvAppoint = rootView.findViewById(R.id.tv_appoint);
        mTvRealtime.setOnClickListener(v -> showRemindType(RemindType.REALTIME.getType()));
        mTvAppoint.setOnClickListener(v -> showRemindType(RemindType.APPOINT.getType()));
        rootView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The save request is skipped whenever isFastClick returns true.
            if (!isFastClick()) {
                presenter.saveSetting(remindType);
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> getActivity().finish());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection is reloaded from the stored setting each time the screen resumes, which
        // replaces any tap that was not yet submitted.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void showRemindType(int remindType) {
        // Storing the type here means submit always sends whatever was last shown, whether it came
        // from a tap or from the presenter.
        this.remindType = remindType;
        // A type that matches neither known value leaves both options unselected.
        mTvRealtime.setSelected(remindType == RemindType.REALTIME.getType());
        mTvAppoint.setSelected(remindType == RemindType.APPOINT.getType());
    }

    @Override
    public void onSettingSaved() {
        toast("设置成功");
        // The activity is closed once the success toast has been shown.
        getActivity().finish();
    }
}
