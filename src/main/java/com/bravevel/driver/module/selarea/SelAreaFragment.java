/*
 * Drives the picker screen through a fixed lifecycle order. onAttach injects the presenter,
 * onCreateView binds views and reads the Bundle written by newInstance, and each onResume restarts
 * the presenter and asks it for data. Results come back through the SelAreaContract.View
 * callbacks, which fill the two-column adapter with areas or routes. Selection state lives in
 * selectedRoute, originArea and destArea. onConfirmClick sends the route's carpool id to the
 * presenter, onAreaSelected saves any chosen areas and finishes the host activity, and
 * onDestroyView detaches the presenter.
 */
package com.bravevel.driver.module.selarea;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

/**
 * Route picker screen. It lists the open carpool routes for the current city in a grid and
 * confirms the tapped one through the presenter. For an origin or a destination it lists the
 * city's open areas instead, and a tapped area is saved at once.
 */
public class SelAreaFragment extends BaseFragment
        implements SelAreaContract.View {

    /**
     * This is filled in onAttach through SelAreaFragment_MembersInjector, so it is null before
     * onAttach runs.
     */
    @Inject
    SelAreaPresenter presenter;

    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private AddressType addressType;
    /**
     * This value is used when the ADCODE argument is empty or missing. Otherwise onCreateView
     * replaces it with the parsed argument.
     */
    private int adcode = 440300;
    private String defaultCity = "深圳市";

    private SelAreaAdapter addressAdapter;
    private SelAreaAdapter historyAdapter;
    @BindView(R.id.rv_history_list)
    RecyclerView mHistoryList;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.tv_clear_history_area)
    TextView tvCearHistoryArea;
    /**
     * Chooses between tvNoHistory and tv_empty when showAddressList receives an empty list.
     */
    private boolean isHistoryMode = true;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_origin_area)
    TextView tvOriginArea;
    @BindView(R.id.tv_dest_area)
    TextView tvDestArea;
    @BindView(R.id.ll_sel_area)
    LinearLayout llSelArea;

    /**
     * Holds the route last accepted by onItemSelected. Confirm is refused while it is null.
     */
    private OpenRouteEntity selectedRoute;
    /**
     * onAreaClick sets this or destArea according to addressType, and onAreaSelected reads both to
     * decide what to save.
     */
    private AreaVO originArea;
    private AreaVO destArea;
    int selectedIndex;
    int fromType;
    int requestCode;
    int maxCount;

    public SelAreaFragment() {
    }

    /**
     * Every value goes into the arguments Bundle, so it is kept when the fragment is recreated.
     * The adcode stays a String here and is parsed in onCreateView.
     */
    public static SelAreaFragment newInstance(AddressType addressType, String defaultCity, String adcode, String voiceAddress) {
        Bundle bundle = new Bundle();
        SelAreaFragment fragment = new SelAreaFragment();
        bundle.putSerializable(SelAreaActivity.ADDRESS_TYPE, addressType);
        bundle.putSerializable(SelAreaActivity.DEFAULT_CITY, defaultCity);
        bundle.putSerializable(SelAreaActivity.ADCODE, adcode);
        bundle.putSerializable(SelAreaActivity.VOICE_ADDRESS, voiceAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sel_area, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments() must be non-null, which newInstance guarantees.
        addressType = (AddressType) getArguments().getSerializable(SelAreaActivity.ADDRESS_TYPE);
        String adcodeArg = (String) getArguments().getSerializable(SelAreaActivity.ADCODE);
        if (!TextUtils.isEmpty(adcodeArg)) {
            // parseInt throws NumberFormatException for a non-numeric string. For example, "123"
            // becomes 123.
            adcode = Integer.parseInt(adcodeArg);
        }
        // initView must run before initListeners, because the listeners attach to addressAdapter,
        // which initView creates.
        initView();
        initListeners();
        return rootView;
    }

    private void initView() {
        headView.getViewLine().setVisibility(android.view.View.GONE);
        addressAdapter = new SelAreaAdapter(getContext(), false);
        // Results show two per row, while the history list below shows three per row.
        mRvAddressList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvAddressList.setAdapter(addressAdapter);
        // With no item animator, replacements made by setAll appear without change animations.
        mRvAddressList.setItemAnimator(null);

        historyAdapter = new SelAreaAdapter(getContext(), true);
        mHistoryList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHistoryList.setAdapter(historyAdapter);
        mHistoryList.setItemAnimator(null);
        Log.v("SelAreaFragment", "initView mAddressType=" + addressType);
    }


    private void updateDividerVisibility(boolean isHistory) {
        mDividerBelowCommon.setVisibility(isHistory ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void refreshDividerVisibility(boolean isHistory) {
        mDividerBelowCommon.setVisibility(isHistory ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void initListeners() {
        // The header's right-hand text acts as the confirm button.
        this.headView.getRightTextView().setOnClickListener(v -> onConfirmClick(v));
        // The item arrives untyped: an area while an origin or destination is picked, a route
        // otherwise.
        addressAdapter.setOnItemClickListener((position, view, item) -> {
            if (item instanceof AreaVO) {
                onAreaClick((AreaVO) item);
            } else {
                // The adapter may hold only AreaVO and OpenRouteEntity items, because anything
                // else fails this cast.
                onItemSelected(position, view, (OpenRouteEntity) item);
            }
        });
    }

    private void onConfirmClick(android.view.View v) {
        // Confirming before any route tap only shows a toast prompt and sends nothing to the
        // presenter.
        if (null == selectedRoute) {
            toast("请选择线路");
            return;
        }
        // Only the route's carpool uuid is sent to the presenter.
        presenter.selectCarpool(selectedRoute.getCarpoolUuid());
    }


    /**
     * Tapping only records the route and echoes its name in the origin field. Taps refused by
     * isFastClick keep the earlier choice.
     */
    private void onItemSelected(int position, android.view.View view, OpenRouteEntity route) {
        Log.v("SelAreaFragment", "OnItemClick mAdapter selectAddress mAddressType = " + addressType);
        if (isFastClick()) {
            return;
        }
        this.selectedRoute = route;
        tvOriginArea.setText(route.getCarpoolName());
    }

    /**
     * The tapped area becomes the origin or the destination, as the screen was opened for.
     */
    private void onAreaClick(AreaVO area) {
        // Any other type, including DESTINATION or null, stores the area into destArea.
        if (addressType == AddressType.ORIGIN) {
            originArea = area;
        } else {
            destArea = area;
        }
        // onAreaSelected saves from originArea and destArea rather than from its argument, so the
        // field assignment above must come first.
        onAreaSelected(area);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that presenter is ready before onCreateView and onResume
        // use it. The module hands this fragment to the graph as the presenter's view.
        DaggerSelAreaComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SelAreaModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each resume restarts the presenter. An origin or a destination reloads the open areas of
     * the city; otherwise, with no city known, the city is resolved from the current location,
     * and with one, that city's routes are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("SelAreaFragment", "onResume");
        // onStart runs before any load request on each resume.
        presenter.onStart();
        if (addressType == AddressType.ORIGIN || addressType == AddressType.DESTINATION) {
            // The adcode is passed as the type argument of loadAreasByType.
            presenter.loadAreasByType(adcode);
        } else if (TextUtils.isEmpty(this.presenter.getCity())) {
            // LocUtils is a shared singleton, and its current point may be null.
            LatLng latLng = LocUtils.getInstance().getCurrentPoint();
            Log.v("SelAreaFragment", "subscribe latLng=" + latLng);
            if (null == latLng) {
                // With no fix, locateCity is still called, with 0.0 for both coordinates alongside
                // the stored adcode value.
                latLng = new LatLng(0, 0);
            }
            presenter.locateCity(LocUtils.getInstance().getAdCodeValue(), latLng.latitude, latLng.longitude);
        } else {
            // A non-empty city from getCity() skips the location lookup and loads that city's
            // routes directly.
            presenter.loadRoutesForCity(presenter.getCity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here pairs with the views bound in onCreateView, so the presenter is detached
        // once this fragment's views are gone.
        presenter.onDetach();
    }

    @Override
    public void showAddressList(List<AreaVO> list) {
        Log.v("SelAreaFragment", "showAddressList SelectAddressPresenter list-size=" + list.size());
        // setAll replaces the adapter contents.
        addressAdapter.setAll(list);
        // A non-empty list hides both empty messages. An empty list shows tvNoHistory while
        // isHistoryMode is true, and tv_empty otherwise.
        if (null != list && list.size() > 0) {
            tv_empty.setVisibility(android.view.View.GONE);
            tvNoHistory.setVisibility(android.view.View.GONE);
        } else {
            if (isHistoryMode) {
                tvNoHistory.setVisibility(android.view.View.VISIBLE);
            } else {
                tv_empty.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    @Override
    public void showSelectedArea(AreaVO areaVO) {
    }

    @Override
    public void showOriginArea(AreaVO areaVO) {
    }

    @Override
    public AddressType getAddressType() {
        return null;
    }

    @Override
    public void onAreaSelected(AreaVO areaVO) {
        // Origin and destination are saved independently, each both as a selected area and as an
        // entity, so a screen with both set saves both before closing.
        if (originArea != null) {
            presenter.saveSelectedArea(AddressType.ORIGIN, originArea);
            presenter.saveAreaEntity(originArea.toEntity());

        }
        if (destArea != null) {
            presenter.saveSelectedArea(AddressType.DESTINATION, destArea);
            presenter.saveAreaEntity(destArea.toEntity());
        }

        // When the activity is already gone or finishing, finish() is skipped.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void hideLoading() {

    }

    public void showLoading(boolean isLoadMore) {

    }

    public void onLoadComplete() {

    }

    @Override
    public void showCity(String city, boolean isOnce) {
        Log.v("SelAreaFragment", "setCity city = " + city);
    }

    @Override
    public void showDefaultAreas(List<AreaVO> aroundRoutes) {
        // Without a default area, the list is left as given.
        AreaVO defaultArea = this.presenter.getDefaultArea();
        if (defaultArea == null) return;
        // Move the default area to the front of the list
        for (int i = 0; null != aroundRoutes && i < aroundRoutes.size(); i++) {
            if (defaultArea.getCode() == aroundRoutes.get(i).getCode()) {
                aroundRoutes.remove(aroundRoutes.get(i));
            }
        }
        // The method works on the caller's list in place and calls no adapter method.
        aroundRoutes.add(0, presenter.getDefaultArea());
    }

    @Override
    public void onError() {

    }

    @Override
    public void showRouteList(List<OpenRouteEntity> entities) {
        // Routes share addressAdapter with areas, so a route list replaces any areas shown.
        addressAdapter.setAll(entities);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment.
     * Every message, whatever its what value, goes to onMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onMessage();
        }
    };

    private void onMessage() {
    }


    @Override
    public void closeView() {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    /**
     * Clicks arrive here through the debounced listeners set in SelAreaFragment_ViewBinding.
     */
    @OnClick({R.id.tv_clear_history_area, R.id.tv_origin_area, R.id.tv_dest_area})
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_clear_history_area:
                break;
            case R.id.tv_origin_area:
                break;
            case R.id.tv_dest_area:
                break;
        }
    }
}
