/*
 * Presenter for the city picker. It builds the list of selectable cities from a string-array
 * resource and hands that list to the view. loadAllCities and loadCities do the same work, and
 * onStart and onDetach only defer to BasePresenter.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectCityPresenter extends BasePresenter implements SelectCityContract.Presenter {
    private SelectCityContract.View view;
    private AddressRepository addressRepository;

    @Inject
    public SelectCityPresenter(SelectCityContract.View view, AddressRepository addressRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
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
    public void loadAllCities() {
        loadCities();
    }

    @Override
    public void loadCities() {
        //获取所有支持城市
        List<CityEntity> allCity = new ArrayList<CityEntity>();
        // The view must be a Fragment, because its resources are reached through this cast; any
        // other view type throws ClassCastException. The array's order is kept, so the list shows
        // cities in resource order.
        final List<String> cityStrings = Arrays.asList(((Fragment)view).getResources().getStringArray(R.array.city_array));
        Log.v("","getAllCity presenter select_City cityStrings = "+(cityStrings.size()));
        // Each entry becomes a CityEntity with only its name set. An empty array gives the view an
        // empty list.
        for (String cityString:cityStrings) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setCityName(cityString);
            allCity.add(cityEntity);
        }
        view.showAllCities(allCity);
    }
}
