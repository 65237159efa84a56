/*
 * A minimal fragment that inflates the fragment_null layout into BaseFragment's rootView and
 * returns it, without attaching it to the container.
 */
package com.bravevel.driver.module.main.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;

public class NullFragment extends BaseFragment {
    /**
     * Takes no arguments and sets no Bundle, so every instance is the same.
     */
    public static NullFragment newInstance(){
        NullFragment fragment = new NullFragment();
        return fragment;
    }    

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_null, container, false);

        return rootView;
    }

}
