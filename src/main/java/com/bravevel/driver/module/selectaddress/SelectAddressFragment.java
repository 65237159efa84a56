/*
 * Drives the address-selection screen. onAttach builds the injector, sets the presenter and asks
 * it to initialize the city from the arguments. onCreateView binds views, sets up the result list,
 * the hint and the icon for the address type, and connects the input and item listeners. Typed or
 * dictated text goes to presenter.searchAddress with the current city, clearing the field reloads
 * origin or destination history, and item taps go to presenter.onAddressItemClick. The presenter
 * answers through setCity, showAddressList, the loading methods and finishWithAddress.
 */
package com.bravevel.driver.module.selectaddress;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.module.selectaddress.selcity.SelectCityActivity;
import com.bravevel.driver.module.vo.AddressPoolVO;

import java.util.List;

import javax.inject.Inject;

public class SelectAddressFragment extends BaseFragment  implements SelectAddressContract.View {

    /**
     * ButterKnife binds these views in onCreateView; they are null before that call.
     */
    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;

    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;

    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    @Inject
    SelectAddressPresenter presenter;
    private SelectAddressAdapter adapter;
    private AddressType addressType;
    /**
     * True until the first onInputChanged and never set back, so an empty list shows the
     * no-history text only before any text change, and the empty-result text afterwards.
     */
    private boolean showNoHistory = true;
    private AddressPoolVO selectedAddress;
    private AddressPoolVO lastAddress;





    /**
     * Copies the activity's extras into the fragment arguments under the same keys, so onAttach,
     * onCreateView and setCity can read them, including after recreation.
     */
    public static SelectAddressFragment newInstance(AddressType type, String defaultCity,String adcode,String voiceAddress) {
        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE, type);
        args.putSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY, defaultCity);
        args.putSerializable(SelectAddressActivity.EXTRA_ADCODE, adcode);
        args.putSerializable(SelectAddressActivity.EXTRA_VOICE_ADDRESS, voiceAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        ButterKnife.bind(this, rootView);
        // addressType must be read before setupAddressList, whose switch depends on it.
        addressType = (AddressType) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE);
        setupAddressList();
        initListeners();
        return rootView;
    }
    /**
     * @description: 不同显示类型的初始化化
     * @param: []
     * @return: void
     */
    private void setupAddressList() {

        adapter = new SelectAddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);
        // A null item animator turns off change animations, so rows are redrawn without animation
        // when results are replaced.
        mRvAddressList.setItemAnimator(null);


        Log.v("SelectAddressFragment", "initView mAddressType=" + addressType);
        // HOME and COMPANY make no changes here, and the NO_COMMON types hide the divider; for
        // example, ORIGIN_NO_COMMON calls setupOriginMode(false), which sets the divider to GONE.
        switch (addressType) {
            case ORIGIN:
                setupOriginMode(true);
                break;
            case DESTINATION_REVISE:
                setupDestinationMode(true);
                break;
            case DESTINATION:
                setupDestinationMode(true);
                break;
            case HOME:
                setupHomeMode();
                break;
            case COMPANY:
                setupCompanyMode();
                break;
            case ORIGIN_NO_COMMON:
                setupOriginMode(false);
                break;
            case DEST_NO_COMMON:
                setupDestinationMode(false);
                break;

        }
    }

    /**
     * The flag only toggles the divider; the hint and icon depend on origin versus destination
     * mode.
     */
    private void setupOriginMode(boolean showCommonAddress) {
        mDividerBelowCommon.setVisibility(showCommonAddress ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.address_left_origin_icon);
    }

    private void setupDestinationMode(boolean showCommonAddress) {
        mDividerBelowCommon.setVisibility(showCommonAddress ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.address_left_dest_icon);
    }

    private void setupHomeMode() {

    }

    private void setupCompanyMode() {

    }

    private void initListeners() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {

            @Override
            public void onCityClick() {
                SelectCityActivity.startWithType(getContext(), addressType);
            }

            @Override
            public void onInputChanged(String keyword) {
                Log.v("", "verifyAudioPermissions select frag onChange = " + keyword);
                SelectAddressFragment.this.showNoHistory = false;
                // Every change, including the empty keyword that follows a clear, triggers a
                // search with the city label's current text.
                presenter.searchAddress(keyword, mAddressInputView.getCity());

            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }

            @Override
            public void onClear() {
                // Only ORIGIN and DESTINATION reload history on clear; the other types get no
                // history query here.
                switch (addressType) {
                    case ORIGIN:
                        Log.v("", "selectAddress initListener onDelete ORIGIN= ");
                        presenter.queryOriginHistory(mAddressInputView.getCity());
                        break;
                    case DESTINATION:
                        Log.v("", "selectAddress initListener onDelete DESTINATION= ");
                        presenter.queryDestinationHistory(mAddressInputView.getCity());
                        break;
                }
            }
        });
        //item 选项点击
        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int viewType, View view, Object data) {
                onItemClick(viewType, view, (AddressPoolVO) data);
            }
        });
    }

    /**
     *  @description: item 选项点击
     * @param: [viewType, view, data]
     * @return: void
     */
    private void onItemClick(int viewType, View view, AddressPoolVO address) {
        Log.v("", "verifyAudioPermissions selectAddress mAddressType = " + addressType);
        // Taps that isFastClick rejects are dropped before they reach the presenter.
        if (isFastClick()) {
            return;
        }
        presenter.onAddressItemClick(addressType, address);
    }

    // 权限回调
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the request code and the first grant only, and hands the input view just that
        // single result.
        if (requestCode == AddressInputView.REQUEST_RECORD_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mAddressInputView.onPermissionResult(grantResults[0]);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which runs before onCreateView, so the presenter exists
        // by the time the listeners and setCity use it.
        DaggerSelectAddressComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new SelectAddressModule(this))
                .build()
                .inject(this);
        // The default city and adcode may be null when the activity was started without them.
        String defaultCity= (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY);
        String adcode= (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADCODE);
        presenter.initCity(defaultCity,adcode);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onStart runs on every resume, not only the first.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the view hierarchy is destroyed, matching the lifetime of
        // the views rather than that of the fragment.
        presenter.onDetach();
    }

    @Override
    public void showAddressList(List<AddressPoolVO> addresses) {
        Log.v("SelectAddressFragment", "showAddressList SelectAddressPresenter list-size=" + addresses.size());
        // A non-empty list hides both empty-state texts. An empty list shows only the text that
        // showNoHistory selects and leaves the other's visibility unchanged; for example, an empty
        // result before any typing shows tvNoHistory.
        if (addresses != null && addresses.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.GONE);
        } else {
            if (showNoHistory) {
                tvNoHistory.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.setAll(addresses);
    }

    @Override
    public void clearAddressList() {

    }

    @Override
    public void showAddressDetail(AddressPoolVO address) {

    }

    @Override
    public void onAddressSelected(AddressPoolVO item) {

    }

    @Override
    public void finishWithAddress(AddressPoolVO address) {
        Activity activity=getActivity();
        // Finishes the activity only while the fragment is still attached and the activity is not
        // already finishing.
        if(activity!=null && !activity.isFinishing()){
            getActivity().finish();
        }

    }

    @Override
    public void showEmptyHint() {

    }
    @Override
    public AddressType getAddressType() {
        return null;
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        // Loading state is shown inside the input view rather than as a separate indicator.
        mAddressInputView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        mAddressInputView.hideLoading();
    }

    @Override
    public void setCity(String city,boolean displayDialog) {
        Log.v("SelectAddressFragment", "setCity city = " + city);
        // displayDialog is passed through as the input view's end argument.
        mAddressInputView.setCity(city,displayDialog);

        // After the city label updates, ORIGIN loads origin history for that city. DESTINATION
        // either fills the input with the voice address, which starts a search through the text
        // watcher, or loads destination history when there is no voice address.
        switch (addressType) {
            case ORIGIN:
                presenter.queryOriginHistory(city);
                break;
            case DESTINATION:
                String voiceAddress = (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_VOICE_ADDRESS);
                if (!TextUtils.isEmpty(voiceAddress)) {
                    mAddressInputView.setAddressEdInput(voiceAddress);
                } else {
                    presenter.queryDestinationHistory(city);
                }
                break;

        }
    }



}
