/*
 * Defines the contract between the map presenter and the map view. Presenter covers locating,
 * camera moves, nearby-car loading and route searches. View covers drawing markers, cars, routes
 * and pickup points, and shows loading, empty and error states. Through IBaseView's type
 * parameter, the View side is tied to this Presenter.
 */
package com.bravevel.driver.module.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.RealPointLibEntity;
import com.bravevel.driver.module.vo.CarVO;
import com.bravevel.driver.module.vo.DriverCarVO;
import com.bravevel.driver.module.vo.LocationVO;

import java.util.List;

public class MapContract {
    /**
     * Package-private, so only classes in com.bravevel.driver.module.map can implement or call these
     * interfaces.
     */
    interface Presenter extends IBasePresenter {
        /**
         * Asks for cars near the current position; the results are expected back through
         * View.showCars.
         */
        void loadNearbyCars();

        // 开始定位
        void startLocating();

        // 结束定位
        void stopLocating();

        // 移动地图
        void moveCamera(LatLng latLng);

        /**
         * 设置当前位置
         */
        void setLocation(double latitude, double longitude);

        // 搜索驾车路线
        void searchDriveRoute(LatLonPoint start, LatLonPoint end);

        // 搜索步行路线
        void searchWalkRoute(final LatLonPoint start, final LatLonPoint end);
    }

    /**
     * Implemented by MapFragment's side of the screen; DaggerMapComponent obtains its instance
     * from MapModule's provider.
     */
    interface View extends IBaseView<Presenter> {

        // 添加标记
        Marker addLocationMarker(LocationVO locationVO, boolean checkMapView);

        // 刷新
        void refreshView();

        // 清除地图
        void clearMap();

        // 展示通知消息
        void showToast(String title);

        // 设置地图的缩放级别
        void setZoomLevel(int level);

        // 设置地图的缩放
        void setCameraZoom(int zoomlevel, int duration, boolean animate);

        // 移动地图
        void moveCameraTo(LatLng position, boolean checkMapView);

        // 绘制驾车路线
        void drawDriveRoute(DriveRouteResult driveRouteResult);

        // 切换地图显示方式
        void switchMapView(MapViewType mapViewType);

        // 设置位置类型
        void setLocationType(LocationVO.LocationVOType type);

        // 显示起始位置
        void showStartEnd(LocationVO locationVOStart, LocationVO locationVOEnd);

        // 显示车辆列表
        void showCars(List<CarVO> carVOS);

        // 显示司机车辆
        void showDriverCar(DriverCarVO driverCarVO);

        // 使司机车辆移动
        void moveDriverCar(DriverCarVO driverCarVO, LatLng latLng);

        // 显示车辆位置
        void showCar(CarVO carVO);

        // 移除车辆位置
        void removeCar(CarVO carVO);

        // 显示可以上车的点
        void showRealPoints(List<RealPointLibEntity> realPointLibEntities, LocationVO currentPosition, LocationVO endPosition);

        // 清空路线
        void clearRoute();

        // 设置标记的icon
        void setMarkerIcon(int icon);

        // 绘制路线的全览概图
        void drawRouteOverview(DriveRouteResult driveRouteResult);

        // 展示两点间路线
        void showRouteBetween(LocationVO start, LocationVO end);

        // 显示消息
        void showMessage(String tips);

        /**
         * 设置加载状态
         */
        void setLoading(boolean loading);

        // 设置地图正在导航中
        void setNavigating(boolean isNavigating);

        /**
         * 显示空视图
         */
        void showEmptyView();

        /**
         * Counterpart to showEmptyView.
         */
        void hideEmptyView();

        /**
         * 显示网络错误
         */
        void showNetworkError();

        /**
         * hideProgress and showProgress toggle the progress indicator; setLoading above takes the
         * same idea as a single flag.
         */
        void hideProgress();

        void showProgress();
    }
}
