/*
 * Presenter for a carpool screen that joins a view, a map manager, address, order and user
 * repositories and a home UI manager through RxJava subscriptions and EventBus events. onStart
 * draws the views for the current view type, checks for a running driver order and registers for
 * map and home UI events, and clearCache unregisters them. Origin and destination areas flow from
 * the address repository into both the view and the home UI manager, and once both are set the UI
 * manager moves to the confirm view. On the home view, camera moves trigger geocoding, which is
 * matched against the served area list that changeSelectedIndex loads. subscribeSocket zips the
 * stored origin and destination areas into an order request.
 */
package com.bravevel.driver.module.carpool;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.params.SaveOrderParam;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.HomeUIEvent;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.module.vo.LocationVO;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class CarpoolPresenter extends BasePresenter implements CarpoolContract.Presenter {

    private CarpoolContract.View view;
    private UserRepository userRepository;
    private OrderRepository orderRepository;
    private AddressRepository addressRepository;
    private AMapManager mapManager;
    /**
     * Served areas from the last business response; it stays null until onBusinessLoaded runs, and
     * getCurrentAreaIndex allows for that.
     */
    private List<AreaVO> areaList;
    /**
     * Code of the area most recently located or selected, kept as text so getCurrentAreaIndex can
     * compare it with each area's numeric code turned into a string.
     */
    private String areaCode;
    private HomeUIManager homeUIManager;
    /**
     * One-shot flag: when set, the next camera move on the home view reuses the stored origin area
     * instead of geocoding, and the flag is then cleared.
     */
    private boolean selectAddress;
    private boolean originAreaPending;

    @Inject
    public CarpoolPresenter(CarpoolContract.View view,
                            AMapManager mapManager,
                            AddressRepository addressRepository,
                            UserRepository userRepository,
                            OrderRepository orderRepository,
                            HomeUIManager homeUIManager) {
        this.view = view;
        this.mapManager = mapManager;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.homeUIManager = homeUIManager;
    }

    @Override
    public void onStart() {
        showViewsByState();
        showOrderDetail();
        // Registration is guarded because onStart can run again without clearCache in between, and
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the HOME and CONFIRM view types load areas; any other type gets just the loading flag
     * and the camera nail setting.
     */
    private void showViewsByState() {
        Log.v("CarpoolPresenter", "showViewsArea setOriginArea getCurrentViewType=" + homeUIManager.getCurrentViewType());
        view.setLoadingVisible(homeUIManager.isBooking());
        homeUIManager.mapShowCameraCanterNail(homeUIManager.getCurrentViewType() == MainViewType.HOME);
        if (homeUIManager.getCurrentViewType() == MainViewType.HOME) {
            // takeFirst keeps the first non-null area of the two emissions, so a null first result
            // still lets the second be shown; if neither is non-null, nothing is shown.
            subscriptions.add(
                    Observable.concat(
                            addressRepository.getOriginArea().map(AreaVO::createFrom),
                            addressRepository.getOriginArea().map(AreaVO::createFrom)
                    ).takeFirst(vo -> vo != null)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(vo -> showOriginArea(vo), throwable -> onHomeAreaError(throwable))
            );
            // Origin and destination load independently. Whichever finishes second finds both
            // areas set in the UI manager and moves to the confirm view.
            subscriptions.add(addressRepository.getOriginArea().map(AreaVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(area -> onOriginAreaLoaded(area), throwable -> onHomeOriginError(throwable))
            );
            subscriptions.add(addressRepository.getDestArea().map(AreaVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(area -> onDestAreaLoaded(area), throwable -> onHomeDestError(throwable))
            );
            // The layout switch happens right away, while the areas subscribed above arrive later.
            switchViewType(homeUIManager.getCurrentViewType());
        } else if (homeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            // On CONFIRM only the destination is reloaded, and the origin is read from the UI
            // manager. If either area is missing, the screen falls back to the home view.
            subscriptions.add(addressRepository.getDestArea().map(AreaVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(area -> onConfirmDestLoaded(area), throwable -> onConfirmError(throwable))
            );
            switchViewType(homeUIManager.getCurrentViewType());
        }
    }

    private void showOriginArea(AreaVO vo) {
        Log.v("CarpoolPresenter", "showViewsArea setOriginArea vo=" + (vo == null ? "null" : JSON.toJSONString(vo)));
        view.showArea(vo);
        originAreaPending = false;
    }

    /**
     * Each load and locate error handler here reports through showNetworkError2 with the
     * locate_error text; only the log line differs.
     */
    final void onHomeAreaError(Throwable throwable) {
        Log.v("CarpoolPresenter", "showViewsArea HOME error_area");
        showNetworkError2(throwable, R.string.locate_error, view, userRepository);
    }

    private void onOriginAreaLoaded(AreaVO area) {
        if (area != null) {
            Log.v("CarpoolPresenter", "showViewsArea setOriginArea 1 ");
            view.showArea(area);
            homeUIManager.setOriginAreaVO(area);
            homeUIManager.mapShowCameraCenter(area.getLatlng(), false);
            // The check runs in both the origin and the destination callbacks because either one
            // can arrive last.
            if (isAreaComplete()) {
                homeUIManager.intoShowConfirmView();
            }
        }
    }

    final void onHomeOriginError(Throwable throwable) {
        Log.v("CarpoolPresenter", "showViewsArea HOME origin error_area");
        showNetworkError2(throwable, R.string.locate_error, view, userRepository);
    }

    private void onDestAreaLoaded(AreaVO area) {
        if (area != null) {
            Log.v("CarpoolPresenter", "showViewsArea setDestArea 1 ");
            view.updateArea(area);
            homeUIManager.setDestAreaVO(area);
            if (isAreaComplete()) {
                homeUIManager.intoShowConfirmView();
            }
        }
    }

    final void onHomeDestError(Throwable throwable) {
        Log.v("CarpoolPresenter", "showViewsArea HOME dest error_area");
        showNetworkError2(throwable, R.string.locate_error, view, userRepository);
    }

    private void onConfirmDestLoaded(AreaVO areaVO) {
        if (areaVO != null) {
            homeUIManager.setDestAreaVO(areaVO);
            view.updateArea(areaVO);
            if (!isAreaComplete()) {
                homeUIManager.backShowHomeView();
            }
        }
    }

    final void onConfirmError(Throwable throwable) {
        Log.v("CarpoolPresenter", "showViewsArea CONFIRM error_area");
        showNetworkError2(throwable, R.string.locate_error, view, userRepository);
    }


    /**
     * Checks the address objects, which are kept apart from the area objects that isAreaComplete
     * looks at.
     */
    private boolean isAddressComplete() {
        Log.v("CarpoolPresenter", "isAddressComplete dest=" + homeUIManager.getDestAddressVO() + ", origin=" + homeUIManager.getOriginAddressVO());
        return homeUIManager.getDestAddressVO() != null
                && homeUIManager.getOriginAddressVO() != null;
    }

    private boolean isAreaComplete() {
        Log.v("CarpoolPresenter", "isAreaComplete area dest=" + homeUIManager.getDestAreaVO() + ", origin=" + homeUIManager.getOriginAreaVO());
        return homeUIManager.getDestAreaVO() != null
                && homeUIManager.getOriginAreaVO() != null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void switchViewType(MainViewType type) {
        view.showView(type);
    }

    @Override
    public MainViewType getViewType() {
        return homeUIManager.getCurrentViewType();
    }

    @Override
    public void loadPools() {
        // Requests business areas for a fixed code; the response replaces areaList through
        // onBusinessLoaded.
        changeSelectedIndex(440300);
    }

    public void setSelectAddress(boolean selectAddress) {
        this.selectAddress = selectAddress;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Only event 308 is handled, and only while the home view is shown; on other view types
        // the event is dropped.
        switch (event.type) {
            // camera centre changed
            case 308:
                if (homeUIManager.getCurrentViewType() == MainViewType.HOME) {
                    Log.v("CarpoolPresenter", "MapEvent CAMERA_CENTER_CHANGED waitBusiness true, isSelectAddress=" + selectAddress);
                    if (selectAddress) {
                        searchOriginArea((LatLng) event.data);
                        // The flag is cleared right after use, so only one camera move takes the
                        // stored-area path.
                        selectAddress = false;
                    } else {
                        geoSearchArea((LatLng) event.data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        Log.v("CarpoolPresenter", "cancelOrder HomeUIEvent Pre type=" + event.type);
        // Type 3 resets the order state before showing home; type 4 only switches the layout.
        switch (event.type) {
            // back to the home view
            case 3:
                resetOrderState();
                view.showView(MainViewType.HOME);
                break;
            // go to the confirm view
            case 4:
                view.showView(MainViewType.CONFIRM);
                break;
            default:
                break;
        }
    }

    /**
     * Clears only destination data, in both the repository and the UI manager, and turns booking
     * off; the origin is left as it is.
     */
    public void resetOrderState() {
        Log.v("CarpoolPresenter", "setFactor");
        view.showMessage(null);
        addressRepository.setDestAddress(null);
        homeUIManager.setDestAddressVO(null);
        homeUIManager.setDestAreaVO(null);
        homeUIManager.setIsBooking(false);
        view.hideLoadingView();
    }

    private void searchOriginArea(LatLng latLng) {
        // isEmpty emits true when the stored origin area stream produces nothing, and that result
        // decides between geocoding and reusing the stored area.
        subscriptions.add(addressRepository.getOriginArea()
                .isEmpty()
                .compose(RxUtil.applySchedulers())
                .subscribe(checked -> onOriginAreaChecked(latLng, checked), throwable -> throwable.printStackTrace())
        );
    }

    final void onOriginAreaChecked(LatLng latLng, Boolean checked) {
        if (checked) {
            geoSearchArea(latLng);
        } else {
            // On this path the stored area is shown without geocoding the new camera position.
            addressRepository.getOriginArea().map(AreaVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(vo -> showSelectedArea(vo), throwable -> onSelectAreaError(throwable));
        }
    }

    private void showSelectedArea(AreaVO vo) {
        // The numeric code is kept as text so that a later getCurrentAreaIndex call can match it.
        areaCode = vo.getCode() + "";
        Log.v("CarpoolPresenter", "showSelArea setOriginArea");
        view.showArea(vo);
        // Posts map event 309 for other subscribers; this presenter ignores it because it only
        // handles 308.
        EventBus.getDefault().post(new MapEvent(309));
    }

    /**
     * On failure both the view and the stored origin area are cleared, so the next check finds an
     * empty origin and geocodes instead.
     */
    final void onSelectAreaError(Throwable throwable) {
        Log.v("CarpoolPresenter", "showSelArea setOriginArea == null 4 ");
        view.showArea(null);
        addressRepository.setOriginArea(null);
    }

    private void geoSearchArea(LatLng latLng) {
        Log.v("CarpoolPresenter", "geoSearchArea 3 setOriginAddress latLng=" + latLng);
        // doOnNext stores the geocoded address as the origin address before the view-model
        // conversion, so it is saved even if a later step fails.
        subscriptions.add(mapManager.geocodeSearch(latLng)
                .doOnNext(address -> saveOriginAddress(address))
                .map(AddressPoolVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(addressVO -> onGeoSearchSuccess(addressVO), CarpoolPresenter::onGeoSearchError)
        );
    }

    private void saveOriginAddress(AddressEntity address) {
        addressRepository.setOriginAddress(address);
    }

    /**
     * The geocoded area code decides whether the position is in a served area. Example: adCode
     * "440305" against areas with codes 440303 and 440305 gives index 1, so that area is shown and
     * stored as the origin area; with no match the index is -1.
     */
    private void onGeoSearchSuccess(AddressPoolVO addressVO) {
        Log.v("CarpoolPresenter", "geoSearchArea 3 ok ");
        areaCode = addressVO.getAdCode();
        Log.v("CarpoolPresenter", "geoSearchArea setOriginAddress 3 success addressVO=" + JSON.toJSONString(addressVO));
        int index = getCurrentAreaIndex();
        if (index < 0) {
            // the located area is not served: remember it as a local area
            view.toast("当前区域未开通");
            // The notice is the city joined to the district by a middle dot, or the city alone
            // when the district is empty.
            view.showNotice(addressVO.getCity()
                    + (TextUtils.isEmpty(addressVO.getDistrict()) ? "" : "·" + addressVO.getDistrict())
            );
            AreaEntity areaEntity = new AreaEntity();
            // A fixed fallback code is used when geocoding gave none; a code that isn't numeric
            // makes Integer.valueOf throw NumberFormatException.
            areaEntity.setCode(TextUtils.isEmpty(addressVO.getAdCode()) ? 440304 : Integer.valueOf(addressVO.getAdCode()));
            areaEntity.setLat(addressVO.getLat());
            areaEntity.setLng(addressVO.getLng());
            areaEntity.setName(addressVO.getDistrict());
            areaEntity.setCityName(addressVO.getCity());
            areaEntity.setType(3);
            // The unserved area becomes only the local area VO; it is not stored as the origin
            // area.
            homeUIManager.setLocalAreaVO(AreaVO.createFrom(areaEntity));
        } else {
            view.showArea(areaList.get(index));
            addressRepository.setOriginArea(areaList.get(index).toEntity());
        }
    }

    static void onGeoSearchError(Throwable throwable) {
        Log.v("CarpoolPresenter", "geoSearchArea setOriginAddress 3 fail");
    }

    @Override
    public void startLocationUpdates() {
        Log.v("CarpoolPresenter", "onLocate MapPresenter");
        // Takes the device location, draws it as a my-location point and centres the camera on it.
        subscriptions.add(mapManager.getMyLocation()
                .compose(RxUtil.applySchedulers())
                .map(AddressPoolVO::createFrom)
                .subscribe(addressPoolVO -> showLocation(addressPoolVO), throwable -> onLocateError(throwable))
        );
    }

    private void showLocation(AddressPoolVO addressPoolVO) {
        LocationVO location = new LocationVO(addressPoolVO.getLatlng(), addressPoolVO.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        homeUIManager.mapShowPoint(location, false);
        homeUIManager.mapShowCameraCenter(addressPoolVO.getLatlng(), true);
    }

    final void onLocateError(Throwable throwable) {
        Log.v("CarpoolPresenter", "onLocate error_area");
        showNetworkError2(throwable, R.string.locate_error, view, userRepository);
    }

    /**
     * showOrderId receives the current time here, not a stored booking time.
     */
    @Override
    public void setBookingOff() {
        homeUIManager.setIsBooking(false);
        view.setLoadingVisible(false);
        view.showOrderId(System.currentTimeMillis());
    }

    @Override
    public void setBookingOn() {
        homeUIManager.setIsBooking(true);
        view.setLoadingVisible(true);
        // The booking time is stored first and then read back, so the view shows the same value
        // that createOrder will send.
        homeUIManager.setBookingTime(System.currentTimeMillis());
        view.showOrderId(homeUIManager.getBookingTime());
    }

    @Override
    public void setOrderId(long time) {
        Log.v("CarpoolPresenter", "onClick saveBookingTime_1 time=" + time);
        homeUIManager.setBookingTime(time);
        view.showOrderId(time);
    }

    @Override
    public boolean isOnline() {
        return homeUIManager.isBooking();
    }

    /**
     * Writes the same booking flag that isOnline reads.
     */
    @Override
    public void setOnDuty(boolean isOnDuty) {
        homeUIManager.setIsBooking(isOnDuty);
    }

    /**
     * Refreshes user info, then subscribes to the user info stream and hands the driver entity to
     * showDriverInfo. On failure the view gets null plus a network error message.
     */
    @Override
    public void loadOrderList() {
        Log.v("CarpoolPresenter", "getSafeUerInfo");
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> onUserInfoLoaded(driverEntity), throwable -> onUserInfoError(throwable))
        );
    }

    private void onUserInfoLoaded(DriverEntity driverEntity) {
        Log.v("CarpoolPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.showDriverInfo(driverEntity);
    }

    private void onUserInfoError(Throwable throwable) {
        view.showDriverInfo(null);
        Log.v("CarpoolPresenter", " getSafeUerInfo fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Makes the same user info fetch as loadOrderList but calls updateDriverInfo, and on failure
     * only passes null without an error message.
     */
    @Override
    public void unsubscribeSocket() {
        Log.v("CarpoolPresenter", "getSafeUerInfo");
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> showDriverInfo(driverEntity), throwable -> onDriverInfoError(throwable))
        );
    }

    private void showDriverInfo(DriverEntity driverEntity) {
        Log.v("CarpoolPresenter", " getSafeUerInfo success entity=" + JSON.toJSONString(driverEntity));
        view.updateDriverInfo(driverEntity);
    }

    private void onDriverInfoError(Throwable throwable) {
        view.updateDriverInfo(null);
        Log.v("CarpoolPresenter", " getSafeUerInfo fail");
    }

    /**
     * Asks the order repository for the driver's current order and passes the returned string to
     * showErrorMessage. Failures are only logged.
     */
    @Override
    public void showOrderDetail() {
        Log.v("CarpoolPresenter", " checkePoolOrder ");
        subscriptions.add(orderRepository.getDriverDoingOrder()
                .compose(RxUtil.applySchedulers())
                .subscribe(str -> onCheckOrderSuccess(str), throwable -> onCheckOrderError(throwable))
        );
    }

    private void onCheckOrderSuccess(String str) {
        Log.v("CarpoolPresenter", " checkePoolOrder success str=" + str);
        view.showErrorMessage(str);
    }

    private static void onCheckOrderError(Throwable throwable) {
        Log.v("CarpoolPresenter", " checkePoolOrder fail");
    }

    @Override
    public void subscribeSocket() {
        Log.v("CarpoolPresenter", " startOrder");
        // zip pairs the first origin area with the first destination area. If either source
        // produces nothing, no order is made. The loading view shows on subscribe and hides after
        // success or error.
        subscriptions.add(
                Observable.zip(
                        addressRepository.getOriginArea(),
                        addressRepository.getDestArea(),
                        (a1, a2) -> pairAreas(a1, a2)
                )
                        .compose(RxUtil.applySchedulers())
                        .flatMap(entities -> createOrder(entities))
                        .doOnSubscribe(() -> onOrderStarted())
                        .doAfterTerminate(() -> resetView())
                        .subscribe(str -> onOrderSuccess(str), throwable -> onOrderError(throwable))
        );
    }

    /**
     * Either area may be null and is logged as empty text. Order matters: createOrder reads index
     * 0 as the origin and index 1 as the destination.
     */
    static AreaEntity[] pairAreas(AreaEntity a1, AreaEntity a2) {
        Log.v("CarpoolPresenter", "startOrder a1=" + (a1 == null ? "" : JSON.toJSONString(a1)));
        Log.v("CarpoolPresenter", "startOrder a2=" + (a2 == null ? "" : JSON.toJSONString(a2)));
        return new AreaEntity[]{a1, a2};
    }

    private Observable<String> createOrder(AreaEntity[] entities) {
        // The stored booking time is sent only while booking is on; otherwise the current time is
        // used.
        SaveOrderParam param = SaveOrderParam.createFromArea(
                entities[0],
                entities[1],
                homeUIManager.isBooking(),
                homeUIManager.isBooking() ? homeUIManager.getBookingTime() : System.currentTimeMillis()
        );
        // Uses the static last AMap location when one exists; otherwise it falls back to fixed
        // coordinates.
        if (AMapManager.mAmapLocation != null) {
            param.setLat(AMapManager.mAmapLocation.getLatitude());
            param.setLng(AMapManager.mAmapLocation.getLongitude());
        } else {
            // fixed fallback position when no location is known yet
            param.setLat(24.490474);
            param.setLng(118.110221);
        }
        param.setSource(1);
        Log.v("CarpoolPresenter", "startOrder SaveOrderParam=" + JSON.toJSONString(param));
        return orderRepository.makeDriverOrder(param).compose(RxUtil.applySchedulers());
    }

    final void onOrderStarted() {
        view.showLoadingView(true);
    }

    final void resetView() {
        view.hideLoadingView();
    }

    /**
     * An empty response does nothing. Otherwise the order number is read from the driverOrderUuid
     * field, destination state is cleared in both stores, and the number goes to showWarning.
     */
    private void onOrderSuccess(String str) {
        Log.v("CarpoolPresenter", "startOrder success str=" + str);
        if (!TextUtils.isEmpty(str)) {
            String orderNo = JSON.parseObject(str).getString("driverOrderUuid");
            resetOrderState();
            addressRepository.setDestArea(null);
            view.showWarning(orderNo);
        }
    }

    private void onOrderError(Throwable throwable) {
        // Hides the loading indicator here as well as in resetView, which runs after termination.
        view.hideLoading();
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Only unregisters from EventBus; the Rx subscriptions are not touched here.
     */
    @Override
    public void clearCache() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Linear search that compares areaCode with each area code as text, and on a match also stores
     * that area as the local area VO. It returns -1 when areaList is null or empty, when areaCode
     * is null or when nothing matches.
     */
    @Override
    public int getCurrentAreaIndex() {
        for (int i = 0; areaList != null && i < areaList.size(); i++) {
            if (TextUtils.equals(areaCode, areaList.get(i).getCode() + "")) {
                homeUIManager.setLocalAreaVO(areaList.get(i));
                return i;
            }
        }
        return -1;
    }

    @Override
    public void changeSelectedIndex(int index) {
        // The argument goes to getEntBusiness as a code; it is not used as a list position.
        subscriptions.add(orderRepository.getEntBusiness(index)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showBusinessLoading())
                .doAfterTerminate(() -> hideBusinessLoading())
                .subscribe(str -> onBusinessLoaded(str), throwable -> onBusinessError(throwable))
        );
    }

    final void showBusinessLoading() {
        // Passes false where order creation passes true to the same loading view.
        view.showLoadingView(false);
    }

    final void hideBusinessLoading() {
        view.hideLoadingView();
    }

    private void onBusinessLoaded(String str) {
        Log.v("CarpoolPresenter", "xyz getEntBusiness success str=" + str);
        // Replaces the whole area list. A code found earlier by geocoding can match only once this
        // list is loaded, so the origin area is set here when that happens.
        areaList = toAreaVOs(JSON.parseArray(str, AreaEntity.class));
        int index = getCurrentAreaIndex();
        if (index >= 0) {
            view.showArea(areaList.get(index));
            addressRepository.setOriginArea(areaList.get(index).toEntity());
        }
    }

    private void onBusinessError(Throwable throwable) {
        Log.v("CarpoolPresenter", "xyz getEntBusiness fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public List<AreaVO> getAreas() {
        // Returns the presenter's own list instance, which is null before the first business
        // response.
        return areaList;
    }

    // Entries of type 2 are cities; all other entries become areas carrying that city's name.
    private List<AreaVO> toAreaVOs(List<AreaEntity> entities) {
        // Example: [X of type 2, A of type 1] gives one VO for A with city X. Null or empty input
        // gives a new empty list.
        if (entities != null && entities.size() > 0) {
            // Fixed default city name, used when no entry has type 2.
            String city = "湛江市";
            for (int i = 0; entities != null && i < entities.size(); i++) {
                if (entities.get(i).getType() == 2) {
                    city = entities.get(i).getName();
                    break;
                }
            }
            List<AreaVO> result = new ArrayList<>();
            for (int i = 0; entities != null && i < entities.size(); i++) {
                if (entities.get(i).getType() != 2) {
                    AreaVO areaVO = AreaVO.createFrom(entities.get(i));
                    areaVO.setCityName(city);
                    result.add(areaVO);
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

}
