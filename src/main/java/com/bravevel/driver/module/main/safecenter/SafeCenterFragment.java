/*
 * Shows one section of the safety center, chosen by the type argument, and builds three section
 * holders on the bound views with the injected presenter. onAttach injects the presenter before
 * onCreateView binds the views and creates the holders. Presenter results arrive through the View
 * callbacks and are forwarded to the holder that owns that section. The local holder also receives
 * the fragment's lifecycle events. requestCallPermission asks the host SafeCenterActivity for
 * permission and dials once its callback runs.
 */
package com.bravevel.driver.module.main.safecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.view.HeadView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SafeCenterFragment extends BaseFragment
        implements SafeCenterContract.View{

    @Inject
    SafeCenterPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rl_safe_110_lay)
    View rlBaoJingLay;
    @BindView(R.id.rl_safe_local_lay)
    View rlLocalLay;
    @BindView(R.id.rl_safe_mobile_lay)
    View rlMobileLay;

    private SafeHolderBaojing baojingHolder;
    private SafeHolderMobile mobileHolder;
    private SafeHolderLocal localHolder;

    private Map<LocationVO, Marker> markers = new HashMap<>();
    /**
     * These argument keys are shared by newInstance and initHolders; the two must match, or the
     * type falls back to 0 and the uuid to null.
     */
    private static String ARG_TYPE="SAFE_IN_TYPE";
    private static String ARG_ORDER_UUID="SAFE_ORDER_UUID";
    /**
     * Creating the fragment any other way leaves getArguments() null, and initHolders then throws
     * NullPointerException.
     */
    public static SafeCenterFragment newInstance(int type,String uuid){
        Bundle bundle=new Bundle();
        SafeCenterFragment fragment=new SafeCenterFragment();
        bundle.putInt(ARG_TYPE,type);
        bundle.putString(ARG_ORDER_UUID, uuid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initHolders, because the holders are built on the bound
        // layout views. localHolder.onCreate then receives the saved state once that holder
        // exists.
        rootView=inflater.inflate(R.layout.fragment_safe_center,container,false);
        ButterKnife.bind(this,rootView);
        initHolders();
        initViews();
        localHolder.onCreate(savedInstanceState);
        return rootView;
    }

    private void initHolders() {
        String uuid=getArguments().getString(ARG_ORDER_UUID);
        baojingHolder = new SafeHolderBaojing(rlBaoJingLay, presenter, this,uuid);
        mobileHolder = new SafeHolderMobile(rlMobileLay, presenter, this);
        localHolder = new SafeHolderLocal(rlLocalLay, presenter, this);
        showSafeHolder(getArguments().getInt(ARG_TYPE,0));
    }

    private void initViews() {
    }

    /**
     * Hides every section first, then shows only the one whose ordinal matches type and sets the
     * header title. For example, a type equal to SafeViewType.SAFE_MOBILE.ordinal() shows the
     * mobile section with the protect-mobile title. An unmatched type leaves all three sections
     * hidden and the title unchanged. The baojingHolder section is toggled with setLoadingVisible
     * rather than setViewVisible.
     */
    private void showSafeHolder(int type){
        Log.v("SafeCenterFragment","showSafeHolder type="+type);
        baojingHolder.setLoadingVisible(false);
        mobileHolder.setViewVisible(false);
        localHolder.setViewVisible(false);
        if (type==SafeViewType.SAFE_BAOJING.ordinal()){
            baojingHolder.setLoadingVisible(true);
            headView.setTitle(R.string.safe_head_title);
        }else if (type==SafeViewType.SAFE_MOBILE.ordinal()){
            mobileHolder.setViewVisible(true);
            headView.setTitle(R.string.safe_head_protect_mobile);
        }else if (type==SafeViewType.SAFE_LOCAL.ordinal()){
            localHolder.setViewVisible(true);
            headView.setTitle(R.string.safe_head_protect_local);
        }
    }

    /**
     * Injection happens here, before onCreateView, so presenter is already set when initHolders
     * passes it to the holders. A fresh component is built on each attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerSafeCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .safeCenterModule(new SafeCenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * The local holder receives lifecycle events only through the overrides from here down:
     * onSaveInstanceState, onResume, onPause and onDestroy each forward to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        localHolder.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("SafeCenterFragment","onResume");
        localHolder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        localHolder.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localHolder.onDestroy();
    }

    final void dialPhone(String phone){
        callPhone(phone);
    }


    /**
     * Casts the host to SafeCenterActivity, so this throws ClassCastException inside any other
     * activity. The lambda dials the number when the activity invokes it, and the string resource
     * goes along as the permission message.
     */
    public void requestCallPermission(String[] perms,String phone) {
        ((SafeCenterActivity)getActivity()).requestPermission(perms,() -> dialPhone(phone),R.string.call_phone_permission_needed);
    }

    /**
     * ACTION_CALL places the call without a dialer confirmation step and needs the CALL_PHONE
     * permission at runtime. For phone "12345" the intent data is tel:12345.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Presenter callbacks are forwarded by section: the address goes to baojingHolder, while the
     * toggle state and the driver details go to localHolder.
     */
    @Override
    public void showLocation(String address) {
        baojingHolder.showLocation(address);
    }

    @Override
    public void onLocationToggled(boolean isOpen) {
        localHolder.onLocationToggled(isOpen);
    }

    @Override
    public void onInfoDetailLoaded(DriverEntity driverEntity) {
        localHolder.updateFromEntity(driverEntity);
    }

        private void removeMarker(LocationVO orderFee){
        if (orderFee == null) {
            return;
        }
        if (orderFee.getType()== LocationVO.LocationVOType.MY_LOCATION){
            Marker marker=markers.get(orderFee);
            if (marker != null) {
                if (marker.isInfoWindowShown()) {
                    marker.setInfoWindowEnable(false);
                }
                markers.remove(orderFee);
            }
        }else {
            Marker marker=markers.get(orderFee);
            if (marker != null) {
                if (marker.isInfoWindowShown()) {
                    marker.setInfoWindowEnable(false);
                }
                marker.remove();
                marker.destroy();
                markers.remove(orderFee);
            }
        }
    }


    private MarkerOptions buildMarkerOptions(LatLng point,int res){
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(res))
                .position(point)
                .draggable(false);
        markerOption. anchor(0.5f, 0.95f);
        return markerOption;
    }

}
