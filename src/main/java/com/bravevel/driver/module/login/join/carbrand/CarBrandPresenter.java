/*
 * Loads car brand names, or the model names of one brand, from UserRepository and pushes them to
 * the view as strings. Each load subscribes to a repository call composed with
 * RxUtil.applySchedulers and adds the subscription to the inherited subscriptions. On success the
 * response is parsed as a JSON array and passed to showBrands or showVehicleModels. Every failure
 * goes to showNetworkError2 with the network_error string.
 */
package com.bravevel.driver.module.login.join.carbrand;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class CarBrandPresenter extends BasePresenter implements CarBrandContract.Presenter {

    /**
     * The fragment supplied through CarBrandModule, which receives every result.
     */
    private CarBrandContract.View view;
    private UserRepository userRepository;

    @Inject
    public CarBrandPresenter(CarBrandContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadBrands() {
        // Each call starts a new request, so calling it twice delivers showBrands twice.
        subscriptions.add(userRepository.getPrandList()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new Action1<String>() {
                               @Override
                               public void call(String response) {
                                   CarBrandPresenter.this.handleBrandsResponse(response);
                               }
                           },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        CarBrandPresenter.this.handleBrandsError(e);
                                    }
                                })
        );
    }

    final void handleBrandsResponse(String response) {
        Log.v("CarBrandPresenter", "getPrandList sucess s=" + response);
        List<String> brandList = new ArrayList<>();
        // The response must be JSON array text. Each element becomes one string through toString,
        // so ["A","B"] gives the names A and B, and an object element becomes its JSON text.
        Object[] jsons = JSON.parseArray(response).toArray();
        for (int index = 0; index < jsons.length; index++) {
            String toStr = jsons[index].toString();
            brandList.add(toStr);
            Log.v("CarBrandPresenter", "getPrandList sucess --- toStr=" + toStr);
        }
        // An empty array still reaches the view, which then shows its empty state.
        view.showBrands(brandList);
    }

    private void handleBrandsError(Throwable e) {
        Log.v("CarBrandPresenter", "getPrandList fail");

        // Error display is delegated to BasePresenter along with the view and the repository.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadVehicleModels(String brand) {
        Log.v("CarBrandPresenter", "getVehicleModelList brand=" + brand);
        // The brand is sent to the repository under the key brand; for example,
        // loadVehicleModels("X") sends {brand=X}.
        Map<String, Object> params = new HashMap<>();
        params.put("brand", brand);

        subscriptions.add(userRepository.getVehicleModelList(params)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new Action1<String>() {
                               @Override
                               public void call(String response) {
                                   CarBrandPresenter.this.handleVehicleModelsResponse(response);
                               }
                           },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        CarBrandPresenter.this.handleVehicleModelsError(e);
                                    }
                                })
        );
    }

    private void handleVehicleModelsResponse(String response) {
        Log.v("CarBrandPresenter", "getVehicleModelList sucess s=" + response);
        List<String> brandList = new ArrayList<>();
        // Parsed the same way as brands, giving one string per array element.
        Object[] objs = JSON.parseArray(response).toArray();
        for (int index = 0; index < objs.length; index++) {
            brandList.add(objs[index].toString());
        }
        view.showVehicleModels(brandList);
    }

    private void handleVehicleModelsError(Throwable e) {
        Log.v("CarBrandPresenter", "getVehicleModelList fail");

        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
