package com.bravevel.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import com.bravevel.driver.module.account.center.dagger.DriverCenterModule;

import javax.inject.Inject;

/**
 * Driver centre screen. It inflates its layout and builds its Dagger component in onAttach, so
 * that happens before onCreateView. The module it builds wraps this fragment as the contract view,
 * and the app-wide component comes from the base class.
 */
public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    @Inject
    DriverCenterPresenter presenter;

    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in the base class field as well as returned.
        rootView = inflater.inflate(R.layout.fragment_driver_center, container, false);
        return rootView;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // build throws IllegalStateException if getDaggerComponent returns null. setModule rejects
        // a null module with NullPointerException.
        DaggerDriverCenterComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new DriverCenterModule(this))
                .build()
                .inject(this);
    }
}
