/*
 * Pairs the view and presenter roles for the area and route picker. The presenter loads areas by
 * type or city, resolves a city from a location, searches, loads routes, and saves selected areas,
 * history and the chosen carpool. The view receives results through the show calls and
 * onAreaSelected, and closeView tells it to close. IBaseView is parameterized with Presenter,
 * which ties each view to this presenter type.
 */
package com.bravevel.driver.module.selarea;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.entity.AreaEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.module.vo.AreaVO;

import java.util.List;

public interface SelAreaContract {

    interface View extends IBaseView<Presenter> {

        void showAddressList(List<AreaVO> list);

        void showSelectedArea(AreaVO areaVO);

        void showOriginArea(AreaVO areaVO);

        AddressType getAddressType();

        void onAreaSelected(AreaVO areaVO);

        void hideLoading();

        void showCity(String city, boolean isOnce);

        void showDefaultAreas(List<AreaVO> list);

        void onError();

        void showRouteList(List<OpenRouteEntity> items);

        /**
         * SelAreaFragment finishes its activity here unless the activity is gone or already
         * finishing.
         */
        void closeView();
    }

    interface Presenter extends IBasePresenter {

        void clearHistory();

        void loadRoutesForCity(String name);

        void loadCarpoolRoutes(String name);

        void selectOrigin(String areaName);

        void searchArea(String keyWord, String city);

        void saveSelectedArea(AddressType addressType, AreaVO areaVO);

        void setCity(String city, boolean isOnce);

        void deleteHistoryArea(String areaName);

        void saveHistory(String areaName, String carpoolUuid);

        /**
         * SelAreaFragment passes its int adcode here, either the default or the parsed ADCODE
         * argument.
         */
        void loadAreasByType(int type);

        void loadAreasByCity(String cityName);

        /**
         * SelAreaFragment passes 0.0 for both coordinates when no current point is known.
         */
        void locateCity(int cityCode, double lat, double lng);

        void loadPoiList(String keyWord, boolean isNextPage);

        AreaVO getOriginArea();

        AreaVO getDefaultArea();

        void saveArea(AreaVO areaVo);

        void saveAreaEntity(AreaEntity areaEntity);

        String getCity();

        void selectCarpool(String carpoolUuid);
    }

}
