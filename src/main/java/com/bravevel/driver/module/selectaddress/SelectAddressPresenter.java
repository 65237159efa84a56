/*
 * Presenter for the address-picking screen: it shows the current city, runs keyword and history
 * searches, and builds origin and destination candidate lists from AddressRepository and
 * AMapManager. Each Rx stream is added to the inherited subscriptions, mapped to AddressPoolVO and
 * handed to view.showAddressList. initCity should be called before onStart, because a non-empty
 * city there skips the lookup of the stored origin. A non-empty cityHint replaces the city
 * argument in every AMap keyword or city search.
 */
package com.bravevel.driver.module.selectaddress;

import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.AddressEntity;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.HomeUIEvent;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SelectAddressPresenter extends BasePresenter implements SelectAddressContract.Presenter {
    private SelectAddressContract.View view;
    private final AMapManager mapManager;
    private final UserRepository userRepository;

    private String city;
    /**
     * When non-empty, this overrides the city argument in searchWithCityAndHint and searchAMap.
     */
    private String cityHint;
    private AddressRepository addressRepository;

    @Inject
    public SelectAddressPresenter(SelectAddressContract.View view, AMapManager mapManager, UserRepository
            userRepository, AddressRepository addressRepository) {
        this.view = view;
        this.mapManager = mapManager;
        this.userRepository = userRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A city preset by initCity is shown with false; otherwise the city comes from the stored
        // origin address and is shown with true.
        if (!TextUtils.isEmpty(city)) {
            view.setCity(city, false);
        } else {
            subscriptions.add(addressRepository.getOriginAddress()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(o -> showLocatedCity(o), e -> onLocateError(e)));

        }
    }

    private void showLocatedCity(AddressEntity addressEntity) {
        view.setCity(addressEntity.getCity(), true);
    }

    private void onLocateError(Throwable e) {
        showNetworkError2(e, R.string.locate_error, view, userRepository);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAddressItemClick(AddressType addressType, AddressPoolVO data) {
        Log.v("SelectAddressPresenter", "selectAddress type = " + addressType + ", json vo=" + data);
        // Both cases store the entity as the current origin or destination and also add it to
        // history. Only ORIGIN posts a HomeUIEvent. Any other type leaves the view open and
        // changes nothing.
        switch (addressType) {
            case ORIGIN:
                addressRepository.setOriginAddress(data.toEntity());
                addressRepository.addHistoryAddress(data.toEntity());

                // The chosen address reaches other code through the repository write above, not
                // through this argument.
                view.finishWithAddress(null);

                EventBus.getDefault().post(new HomeUIEvent(14));
                break;
            case DESTINATION:
                addressRepository.setDestAddress(data.toEntity());
                addressRepository.addHistoryAddress(data.toEntity());

                view.finishWithAddress(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void searchAddress(String keywords, String city) {
        Observable<List<AddressEntity>> searchObservable;
        // An empty or null keyword turns the search into a history lookup for the city.
        if (!TextUtils.isEmpty(keywords)) {
            searchObservable = searchWithCityAndHint(keywords, city);
        } else {
            // No keywords: show the search history of the city
            searchObservable = addressRepository.getHistoryAddress(city);
        }
        // flatMapIterable and toList turn the emitted lists into one list of view objects. The
        // loading view shows on subscribe and hides after either completion or error.
        subscriptions.add(searchObservable
                .flatMapIterable(addressEntities -> addressEntities)
                .map(AddressPoolVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showSearchLoading)
                .doAfterTerminate(this::hideSearchLoading)
                .subscribe(this::showSearchResults, e -> onSearchError(e)));
    }

    final void showSearchLoading() { view.showLoadingView(false);}

    final void hideSearchLoading() { view.hideLoadingView();}


    final void showSearchResults(List<AddressPoolVO> list) {
        Log.v("SelectAddressPresenter", "search = " + list.size());
        view.showAddressList(list);
    }

    private void onSearchError(Throwable e) {
        showNetworkError2(e, R.string.search_address_error, view, userRepository);
    }

    @Override
    public void initCity(String city, String cityHint) {
        this.city = city;
        this.cityHint = cityHint;
    }

    @Override
    public void locateCurrentCity() {

    }

    @Override
    public void saveAddressHistory(AddressPoolVO data) {

    }

    @Override
    public void queryOriginHistory(String originCity) {
        Log.v("SelectAddressPresenter", "getOriginAddressList city=" + originCity);
        // Reads the stored origin, then picks nearby places or a city search through
        // searchByEntity, and shows the result without a loading view.
        subscriptions.add(addressRepository.getOriginAddress()
                .compose(RxUtil.applySchedulers())
                .flatMap(address -> searchByEntity(originCity, address))
                .flatMapIterable(addressEntities -> addressEntities)
                .map(AddressPoolVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showOriginList, e -> logOriginError(e)));
    }

    private Observable<List<AddressEntity>> searchByEntity(String originCity, AddressEntity address) {
        // If the stored origin is in originCity, its coordinates are reverse-geocoded into nearby
        // places. Otherwise the city is searched, for example an origin in one city and originCity
        // another gives searchAMap(originCity), which still yields to cityHint.
        return address.getCity().equals(originCity) ?
                //反向解析
                mapManager.geocodeSearchList(address.getLatlng()) :
                //关键字搜索
                searchAMap(originCity);
    }


    final void showOriginList(List<AddressPoolVO> list) {
        Log.v("SelectAddressPresenter", "getOriginAddressList success");
        view.showAddressList(list);
    }

    /**
     * Failures here are only logged. The view gets no error message and keeps its current list.
     */
    private static void logOriginError(Throwable e) {
        Log.v("SelectAddressPresenter", "getOriginAddressList fail");
    }

    private Observable<List<AddressEntity>> searchWithCityAndHint(String keywords, String city) {
        // Example: keywords "station", city "A", cityHint "B" searches "station" in B.
        if (!TextUtils.isEmpty(cityHint)) {
            city = cityHint;
        }
        return mapManager.search(keywords, city);
    }

    private Observable<List<AddressEntity>> searchAMap(String city) {
        Log.v("SelectAddressPresenter", "aMapSearch= " + city);
        if (!TextUtils.isEmpty(cityHint)) {
            city = cityHint;
        }
        return mapManager.search(city);
    }

    @Override
    public void queryDestinationHistory(String city) {
        Log.v("SelectAddressPresenter", "getDestAddressList city=" + city);
        // History and default destinations are merged, and toList joins every emission into one
        // list in arrival order. showDestList then removes repeated titles and keeps at most 20
        // entries.
        subscriptions.add(Observable.merge(
                addressRepository.getHistoryAddress(city),
                addressRepository.getDestDefaultAddress(city)
                        .flatMap(addresses -> fallbackToSearch(city, addresses))
        )
                .flatMapIterable(addressEntities -> addressEntities)
                .map(AddressPoolVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDestLoading)
                .doAfterTerminate(this::hideDestLoading)
                .subscribe(this::showDestList, e -> onDestError(e)));
    }

    private Observable<List<AddressEntity>> fallbackToSearch(String city, List<AddressEntity> addresses) {
        // Empty or missing defaults fall back to an AMap search of the city, which is subject to
        // cityHint.
        if (addresses == null || addresses.size() == 0) {
            return searchAMap(city);
        }
        return Observable.just(addresses);
    }

    final void showDestLoading() {
        view.showLoadingView(false);
    }

    final void hideDestLoading() {
        view.hideLoadingView();
    }

    private void showDestList(List<AddressPoolVO> list){
        List<AddressPoolVO> data = removeDuplicates(list);
        Log.v("SelectAddressPresenter", "getDestAddressList size= " + data.size());

        // Example: 25 entries after de-duplication are cut to the first 20. subList returns a view
        // backed by data, not a copy.
        view.showAddressList(data.size() > 20 ? data.subList(0, 20) : data);
    }

    private void onDestError(Throwable e){
        Log.v("SelectAddressPresenter", "getDestAddressList fail");
        showNetworkError2(e, R.string.search_address_error, view, userRepository);
    }

    @Override
    public void loadCityAddresses(String city, boolean origin) {

    }

    @Override
    public void searchVoiceAddress(String text, boolean origin) {

    }

    /**
     * Works in place on the passed list and keeps the first entry of each non-empty title. Entries
     * with empty titles are never removed. Example: titles [A, B, A, C, B]: i=0 removes index 2
     * giving [A, B, C, B], then i=1 removes index 3 giving [A, B, C].
     */
    private List<AddressPoolVO> removeDuplicates(List<AddressPoolVO> list) {
        // The bound is re-read on each pass because removals shrink the list. A list of zero or
        // one entries skips the loop.
        for (int i = 0; i < list.size() - 1; i++) {
            // Scanning j downward means a removal shifts only entries already checked, so no index
            // is skipped.
            for (int j = list.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(list.get(j).getTitle()) && list.get(j).getTitle().equals(list.get(i).getTitle())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
