/*
 * Keeps the driver's latest position in a process-wide singleton and turns it into location upload
 * messages. startLocation registers the instance as listener of an AMap client that requests fixes
 * every 3 seconds. Each accepted fix in onLocationChanged updates point, time, bearing, address
 * and area code, and persists them through the repository and shared preferences given to init.
 * updateFromOrder lets order data replace point, time and bearing, and buildUploadLocationMessage
 * prefers that order data over the raw fix. init must run before fixes arrive, and reset clears
 * the held state.
 */
package com.bravevel.driver.socket.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.entity.UploadOrderEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.socket.message.UploadLocationMessage;
import com.bravevel.utils.BackgroundUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;

public class LocUtils implements AMapLocationListener {

    private static LocUtils instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static LocUtils getInstance() {
        if (instance == null) {
            synchronized (LocUtils.class) {
                if (instance == null) {
                    instance = new LocUtils();
                }
            }
        }
        return instance;
    }

    private LocUtils() {

    }

    public UserRepository userRepository;
    public SP sharedPrefs;

    /**
     * Must be called before fixes arrive or uploads are built, because onLocationChanged and
     * buildUploadLocationMessage use both references without null checks.
     */
    public void init(SP sharedPrefs, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.sharedPrefs = sharedPrefs;
    }

    /**
     * Clears references and cached values without stopping the client, so stopLocation belongs
     * before it if updates should end.
     */
    public void reset() {
        userRepository = null;
        sharedPrefs = null;
        locationOption = null;
        locationClient = null;
        locationSaveCount = 0;
        adCode = null;
        lastUpdateTime = 0;
        currentPoint = null;
        bearing = 0;
        uploadOrder = null;
    }

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * Counts fixes saved through saveLatLng in onLocationChanged; once it reaches 10, only
     * buildUploadLocationMessage updates the saved point.
     */
    int locationSaveCount = 0;

    String adCode;
    long lastUpdateTime;
    LatLng currentPoint;
    double bearing;

    /**
     * Order snapshot set by updateFromOrder; while non-null, uploads take position, mileage, speed
     * and order fields from it.
     */
    UploadOrderEntity uploadOrder;

    /**
     * Passing null clears the order but leaves the last point, time and bearing in place.
     */
    public void updateFromOrder(UploadOrderEntity uploadEntity) {
        this.uploadOrder = uploadEntity;
        if (uploadOrder != null) {
            this.lastUpdateTime = this.uploadOrder.timeStamp;

            Log.v("", "DRIVER_POSITION_PUSH mCurrentPoint setUpload_ ");
            this.currentPoint = this.uploadOrder.currentPoint;
            this.bearing = this.uploadOrder.angle;
        }
    }

    public UploadOrderEntity getUploadOrder() {
        return uploadOrder;
    }

    public LatLng getCurrentPoint() {
        return currentPoint;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getBearing() {
        return bearing;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Parses the cached area code; null or non-numeric text makes the parse throw and yields 0,
     * while "440300" gives 440300.
     */
    public int getAdCodeValue() {
        int adCodeValue = 0;
        try {
            adCodeValue = Integer.valueOf(adCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adCodeValue;
    }

    private String address;

    public String getAddress() {
        return address;
    }


    /**
     * Fixes are requested in high-accuracy mode every 3000 ms and delivered to onLocationChanged
     * on this instance.
     */
    public void startLocation(Context context) {
        Log.v("LocUtils", "startLoacation -------");
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        locationOption.setInterval(3000);
        // The option is applied before startLocation so mode and interval hold from the first fix.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    public void stopLocation() {
        Log.v("LocUtils", "stopLocation -------");
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        // Nulled even when no client existed, so a later startLocation always builds new objects.
        locationClient = null;
        locationOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.v("LocUtils", "onLocationChanged ----- aMapLocation=" + (aMapLocation != null));
        // Rejects fixes with a zero coordinate, location type 6, or accuracy worse than 200
        // metres; a rejected fix changes no state.
        if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0 && aMapLocation.getLocationType() != 6 &&
                aMapLocation.getAccuracy() <= 200) {
            Log.v("LocUtils", "onLocationChanged ----- has");
            address = aMapLocation.getAddress();
            lastUpdateTime = System.currentTimeMillis();
            currentPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Only the first 10 fixes with positive latitude and longitude are persisted here,
            // seeding the start point for mileage; a fix at 39.9, 116.4 is saved, one with
            // negative longitude stays in memory only.
            if (locationSaveCount < 10) {
                if (currentPoint.latitude > 0 && currentPoint.longitude > 0) {
                    locationSaveCount++;
                    userRepository.saveLatLng(currentPoint);
                }
            }
            userRepository.saveProvince(aMapLocation.getProvince());
            String city = aMapLocation.getCity();
            // Drops a trailing 市 so the stored city name lacks that suffix; null is saved as is.
            if (city != null && city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            userRepository.saveCity(city);
            bearing = aMapLocation.getBearing();
            final String newAdCode = aMapLocation.getAdCode();
            // An empty code falls back to the last one saved under ADCODE, or "0" if none was
            // saved, so adCode is never empty after an accepted fix.
            if (TextUtils.isEmpty(newAdCode)) {
                adCode = sharedPrefs.getString("ADCODE", "0");
            } else {
                adCode = newAdCode;
                sharedPrefs.putString("ADCODE", newAdCode);
            }

            LocationEntity uploadLocation = new LocationEntity();
            uploadLocation.lat = aMapLocation.getLatitude();
            uploadLocation.lng = aMapLocation.getLongitude();
            uploadLocation.adcode = this.adCode;
            uploadLocation.timeStmap = System.currentTimeMillis();
            uploadLocation.angle = aMapLocation.getBearing();
            uploadLocation.speed = aMapLocation.getSpeed();
            // Prefers the POI name and uses the full address when it is empty.
            uploadLocation.address = TextUtils.isEmpty(aMapLocation.getPoiName()) ? aMapLocation.getAddress() : aMapLocation.getPoiName();
            uploadLocation.accuracy = aMapLocation.getAccuracy();
            uploadLocation.gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
            uploadLocation.allAddress = aMapLocation.getAddress();

            userRepository.setCurrentLocation(uploadLocation);

            Logger.debug("onLocationChanged setUpload_ lat-lng=" + uploadLocation.lat + "-" + uploadLocation.lng);
            Logger.debug("－－－－－ 高德定位 1 －－－－－\n触发时间：" + lastUpdateTime + "\n位置：" + currentPoint.toString() + "\n角度：" + bearing + "\n行政区域编码：" + adCode
                    + "\n省：" + aMapLocation.getProvince()
                    + "\n市：" + aMapLocation.getCity()
                    + "\n行政编码：" + aMapLocation.getAdCode()
                    + "\nPoiName：" + aMapLocation.getPoiName()
                    + "\nAddress：" + aMapLocation.getAddress());

        }
    }

    /**
     * Returns null when there is no user id or no current point, or the point lacks positive
     * latitude and longitude; otherwise builds a message from the cached fix, overlaid by order or
     * dispatch data.
     */
    public UploadLocationMessage buildUploadLocationMessage(Context context, DutyRepository dutyRepository, DispatchRepository dispatchRepository) {
        LatLng latLng = LocUtils.getInstance().getCurrentPoint();
        final String clientUuid = InfoUtils.getInstance().getUserUuid();
        UploadLocationMessage message = null;
        Log.v("LocUtils", "getUploadLocationMessage ");
        if (clientUuid != null && latLng != null && currentPoint.latitude > 0 && currentPoint.longitude > 0) {
            Log.v("LocUtils", "getUploadLocationMessage ---- has");
            long time = LocUtils.getInstance().getLastUpdateTime();
            UploadOrderEntity entity = LocUtils.getInstance().getUploadOrder();
            double bearing = LocUtils.getInstance().getBearing();
            String adCode = LocUtils.getInstance().getAdCode();
            String taxiType = InfoUtils.getInstance().getTaxiType();
            String taxiId = InfoUtils.getInstance().getVehicleUuid();
            int networkType = InfoUtils.getInstance().getNetworkType();
            int flag = InfoUtils.getInstance().getLoginStatus();
            String timeStr = "" + time;

            // Mileage is the straight-line distance from the saved point to this one, converted
            // from metres to kilometres, so 1500 m gives 1.5; it is 0 when nothing was saved yet.
            LatLng lastLatLng = userRepository.getLatLng();
            LatLng currentLatLng;
            // An active order's point takes precedence over the raw fix.
            if (entity == null) {
                currentLatLng = currentPoint;
            } else {
                currentLatLng = entity.currentPoint;
            }

            //新的定位后计算路程
            double distance = lastLatLng == null ? 0 : (AMapUtils.calculateLineDistance(currentLatLng, lastLatLng) / 1000);
            // Saving after measuring makes the next call measure from here, so two calls without a
            // new position report 0 the second time.
            userRepository.saveLatLng(currentLatLng);
            Double lat = currentLatLng.latitude;
            Double lng = currentLatLng.longitude;
            Double angle = bearing;
            // Sent as 0 unless an order supplies its own speed.
            double speed = 0.0;
            int dcUseInBg = BackgroundUtil.getAppState(context);
            message = new UploadLocationMessage(
                    /*触发时间 */timeStr,
                    /*SessionId*/clientUuid,
                    taxiType, taxiId,
                    /*mileage*/distance,
                    lat, lng,
                    /*angle*/angle,
                    /*speed*/speed,
                    /*行政区域代码*/TextUtils.isEmpty(adCode) ? "0" : adCode,
                    /*网络类型 */networkType,
                    /*登录状态 */flag,
                    /*dcUseInBg */dcUseInBg,
                    2);
            message.setIsListen(dutyRepository.getIsOnDuty());
            // Defaults to the fix time; an order replaces it with its own upload time.
            message.setUploadTime(time);
            if (entity != null) {
                message.setOrderUuid(entity.orderUuid);
                message.setPassengerUuid(entity.passengerUuid);
                message.setMileage(entity.mileage);
                message.setUploadTime(entity.uploadTime);
                message.setOrderStatus(entity.orderStatus);
                message.setSpeed(entity.speed);
                message.setIsNavigation(entity.isNavigation);
            } else if (dispatchRepository.getDispatch() != null) {
                message.setDispatchUuid(dispatchRepository.getDispatch().uuid);
                message.setMileage(dispatchRepository.queryTotalDistance());
                LatLng lastPoint = dispatchRepository.getDispatchCurrentLatLng();
                if (lastPoint != null) {
                    message.setLat(lastPoint.latitude);
                    message.setLng(lastPoint.longitude);
                    message.setIsNavigation(1);
                }
            }
            message.setClientUuid(clientUuid);
        }
        return message;
    }
}
