/*
 * Runs a single turn-by-turn drive from the ORIGIN point to the DEST point in the intent, using
 * the AMap navigation SDK. The flow runs in order: onCreate reads the two points into the base
 * class's start and end lists and builds the SDK's overlay views. onInitNaviSuccess then requests
 * a drive route, and onCalculateRouteSuccess(int[]) starts GPS navigation. From then on, SDK
 * callbacks refresh the distance, road-name and remaining-time texts and keep currentLatLng for
 * recentring. EventBus events, the GPS accuracy status in the user repository and a volume
 * observer drive the GPS-weak and mute indicators, and some events close the screen.
 */
package com.bravevel.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.event.DispatchEvent;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.amap.assist.MapUtils;
import com.bravevel.driver.socket.utils.LocUtils;
import com.bravevel.driver.util.ScaleUtils;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.SpannableWrap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleRouteCalculateActivity extends BaseNaviActivity implements View.OnClickListener {
    /**
     * Message codes for AutoHandler, which retries building a button's bitmaps 3000 ms after they
     * were found recycled.
     */
    private static final int MSG_REFRESH_TRAFFIC = 1111;
    private static final int MSG_REFRESH_OVERVIEW = 1112;

    /**
     * Same as the four-argument overload with isDispatch false.
     */
    public static void start(Context context, LatLng start, LatLng end) {
        start(context, start, end, false);
    }

    /**
     * Both points travel as parcelable extras; readIntentExtras reads them back under the same
     * keys and needs both to be present.
     */
    public static void start(Context context, LatLng start, LatLng end, boolean isDispatch) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("ORIGIN", start);
        intent.putExtra("DEST", end);
        intent.putExtra("IS_DISPATCH", isDispatch);
        context.startActivity(intent);
    }


    @Inject
    DispatchRepository dispatchRepository;
    /**
     * Last position reported by onLocationChange; it stays null until the first fix, and the
     * continue button skips recentring while it is null.
     */
    LatLng currentLatLng;
    /**
     * When true, onResume and onPause tell dispatchRepository whether this screen is showing.
     */
    private boolean isDispatch;
    private ImageView muteIcon;
    private LinearLayout naviMsgLayout;
    private TextView distanceText;
    private TextView surplusText;
    private TextView nextCrossText;
    private TextView gpsStatusText;
    private TextView continueButton;
    private TextView finishButton;
    /**
     * Accuracy status seen at the last isGpsSignalWeak call; onMapEvent compares against it so the
     * GPS text is only recomputed when the status changes.
     */
    private int lastGpsAccuracyStatus;
    private ZoomInIntersectionView zoomInIntersectionView;
    private TrafficButtonView trafficButtonView;
    private DriveWayView driveWayView;
    private OverviewButtonView overviewButtonView;
    private Bitmap trafficBitmapP;
    private Bitmap trafficBitmapN;
    private Bitmap overviewBitmapP;
    private Bitmap overviewBitmapN;
    /**
     * Created in initOverlayViews during onCreate, so its messages are handled on the main thread,
     * where the views can be touched.
     */
    private AutoHandler autoHandler;
    private VolumeChangeObserver volumeObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("SingleRouteActivity", "onCreate");
        // Injection must come first because onResume uses dispatchRepository.
        Application.getAppComponent().injectSingleRouteCalculateActivity(this);
        // Extras are read before the navi view is set up, so the route points are in place before
        // the SDK can report that it is ready.
        readIntentExtras();
        setContentView(R.layout.activity_navigate);
        bindViews();
        initNaviView(savedInstanceState);
        initVolumeObserver();
        EventBus.getDefault().register(this);
    }

    private void bindViews() {
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviMsgLayout = (LinearLayout) findViewById(R.id.ll_navi_msg);
        distanceText = (TextView) findViewById(R.id.tv_navi_distance);
        nextCrossText = (TextView) findViewById(R.id.tv_navi_next_cross);
        gpsStatusText = (TextView) findViewById(R.id.tv_navi_gps);
        muteIcon = (ImageView) findViewById(R.id.iv_navi_mute);
        surplusText = (TextView) findViewById(R.id.tv_navi_surplus);
        continueButton = (TextView) findViewById(R.id.tv_navi_continue);
        finishButton = (TextView) findViewById(R.id.tv_navi_finish);
        continueButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // The panel has no bounds until the first layout pass. The listener therefore waits for
        // that pass, then removes itself so the cross-image area is set only once.
        naviMsgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                naviMsgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AMapNaviViewOptions options = naviView.getViewOptions();

                Rect rect = new Rect();
                int top = naviMsgLayout.getLeft();
                int bottom = naviMsgLayout.getBottom() + ScaleUtils.dp2px(SingleRouteCalculateActivity.this, 10);
                int left = naviMsgLayout.getRight();
                // The rect's fourth value is the panel bottom plus 10 dp plus 220 dp. For example,
                // a bottom of 300 px at density 2 gives 300 + 20 + 440 = 760 px.
                int right = bottom + ScaleUtils.dp2px(SingleRouteCalculateActivity.this, 220);
                rect.set(top, bottom, left, right);
                options.setCrossLocation(null, rect);
            }
        });
    }

    private void initNaviView(Bundle savedInstanceState) {
        // The lazy overlay views are attached before naviView.onCreate.
        initOverlayViews();
        naviView.onCreate(savedInstanceState);

        AMapNaviViewOptions options = naviView.getViewOptions();

        options.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_car));
        options.setLayoutVisible(false);
        options.setAutoLockCar(true);
        options.setLayoutVisible(false);
        MapUtils.configNaviViewOptions(this, options);
        naviView.setViewOptions(options);
        naviView.setAMapNaviViewListener(this);

        aMapNavi.addAMapNaviListener(this);
        // A negative bottom margin moves the map logo down by 50.
        naviView.getMap().getUiSettings().setLogoBottomMargin(-50);
    }

    private void initOverlayViews() {
        autoHandler = new AutoHandler();
        NextTurnTipView nextTurnTipView = (NextTurnTipView) findViewById(R.id.myNextTurnTipView);
        naviView.setLazyNextTurnTipView(nextTurnTipView);
        // 将车道View设置到SDK中
        driveWayView = (DriveWayView) findViewById(R.id.myDriveWayView);
        naviView.setLazyDriveWayView(driveWayView);

//         overview
        overviewBitmapP = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_pre_p));
        overviewBitmapN = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_pre_n));

        overviewButtonView = (OverviewButtonView) findViewById(R.id.myOverviewButtonView);
        // If either bitmap is already recycled, both are dropped and AutoHandler rebuilds them
        // 3000 ms later. Otherwise the custom images are applied now.
        if (overviewBitmapP.isRecycled() || overviewBitmapN.isRecycled()) {
            overviewBitmapP.recycle();
            overviewBitmapP = null;
            overviewBitmapN.recycle();
            overviewBitmapN = null;
            autoHandler.sendEmptyMessageDelayed(MSG_REFRESH_OVERVIEW, 3000);
        } else {
            overviewButtonView.reDrawBackground(overviewBitmapP, overviewBitmapN);
        }
        naviView.setLazyOverviewButtonView(overviewButtonView);
//traffic
        if (trafficBitmapP == null) {
            trafficBitmapP = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_status_p));
        }
        if (trafficBitmapN == null) {
            trafficBitmapN = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_status_n));
        }
        trafficButtonView = (TrafficButtonView) findViewById(R.id.myTrafficButtonView);
        // Same rule as for the overview bitmaps, but with the traffic message code.
        if (trafficBitmapP.isRecycled() || trafficBitmapN.isRecycled()) {
            trafficBitmapP.recycle();
            trafficBitmapP = null;
            trafficBitmapN.recycle();
            trafficBitmapN = null;
            autoHandler.sendEmptyMessageDelayed(MSG_REFRESH_TRAFFIC, 3000);
        } else {
            trafficButtonView.reDrawBackground(trafficBitmapP, trafficBitmapN);
        }
        naviView.setLazyTrafficButtonView(trafficButtonView);

//zoom
        final ZoomButtonView zoomButtonView = (ZoomButtonView) findViewById(R.id.myZoomButtonView);
        zoomButtonView.setBackground(getResources().getDrawable(R.drawable.navi_road_zoom_bg));
        zoomButtonView.getZoomInBtn().setBackground(getResources().getDrawable(R.drawable.sel_navi_road_zoomin));
        zoomButtonView.getZoomOutBtn().setBackground(getResources().getDrawable(R.drawable.sel_navi_road_zoomout));
        naviView.setLazyZoomButtonView(zoomButtonView);

        zoomInIntersectionView = (ZoomInIntersectionView) findViewById(R.id.myZoomInIntersectionView);
        naviView.setLazyZoomInIntersectionView(zoomInIntersectionView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DispatchEvent event) {
        // Only type 2 closes the screen; every other dispatch event is ignored.
        switch (event.type) {
            case 2:
                finish();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(OrderEvent event) {
        // Only type 1111111 closes the screen.
        switch (event.type) {
            case 1111111:
                finish();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 203: {
                // isGpsSignalWeak also stores the new status, so repeated 203 events with an
                // unchanged status leave the text alone.
                if (lastGpsAccuracyStatus != LocUtils.getInstance().userRepository.getCurrentLocation().gpsAccuracyStatus) {
                    if (isGpsSignalWeak()) {
                        gpsStatusText.setVisibility(View.VISIBLE);
                    } else {
                        gpsStatusText.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("SingleRouteActivity", "onResume");
        // Paired with the false call in onPause, so the repository's flag tracks whether this
        // screen is in the foreground.
        if (isDispatch)
            dispatchRepository.setIsDispatchDisplay(true);
        // The indicators are rechecked on every resume, because status or volume may have changed
        // while the screen was paused.
        if (isGpsSignalWeak()) {
            gpsStatusText.setVisibility(View.VISIBLE);
        } else {
            gpsStatusText.setVisibility(View.INVISIBLE);
        }

        if (isSystemMuted()) {
            muteIcon.setVisibility(View.VISIBLE);
        } else {
            muteIcon.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onPause, so volume broadcasts are only handled while
        // the screen is visible.
        if (volumeObserver != null)
            volumeObserver.register();
        aMapNavi.startGPS();
        // The interval is in milliseconds: 1000 * 5 is 5 seconds.
        aMapNavi.setGpsWeakDetecedInterval(1000 * 5);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("SingleRouteCalculate", "onPause");
        if (isDispatch)
            dispatchRepository.setIsDispatchDisplay(false);
        if (volumeObserver != null)
            volumeObserver.unregister();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("SingleRouteCalculate", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("SingleRouteCalculate", "onDestroy");
        EventBus.getDefault().unregister(this);
        // releaseBitmaps also cancels any pending AutoHandler retries, so nothing rebuilds the
        // bitmaps after the activity is gone.
        releaseBitmaps();

    }

    private void releaseBitmaps() {
        Log.v("SingleRouteCalculate", "resetMapView trafficBmp_P");
        // Pending retries are cleared first; otherwise a late message would decode fresh bitmaps
        // after they were recycled.
        autoHandler.removeMessages(MSG_REFRESH_TRAFFIC);
        autoHandler.removeMessages(MSG_REFRESH_OVERVIEW);
        if (trafficBitmapP != null) {
            trafficBitmapP.recycle();
            trafficBitmapP = null;
        }
        if (trafficBitmapN != null) {
            trafficBitmapN.recycle();
            trafficBitmapN = null;
        }
        if (overviewBitmapP != null) {
            overviewBitmapP.recycle();
            overviewBitmapP = null;
        }
        if (overviewBitmapN != null) {
            overviewBitmapN.recycle();
            overviewBitmapN = null;
        }
    }


    private void readIntentExtras() {
        // Both extras are dereferenced without a null check, so starting without ORIGIN or DEST
        // throws here.
        LatLng start = getIntent().getParcelableExtra("ORIGIN");
        LatLng end = getIntent().getParcelableExtra("DEST");
        //开始终点列表
        startPoint = new NaviLatLng(start.latitude, start.longitude);
        endPoint = new NaviLatLng(end.latitude, end.longitude);

        // Each list gets exactly one point per creation, and onInitNaviSuccess uses the lists as
        // they are.
        startPoints.add(startPoint);
        endPoints.add(endPoint);
        isDispatch = getIntent().getBooleanExtra("IS_DISPATCH", false);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

        //获取设置的导航选项
        int strategy = getCalcStrategy();

        // sll and ell exist only for the log line. An empty list logs (0, 0), but the route
        // request still receives the real lists.
        NaviLatLng sll = startPoints.size() <= 0 ? new NaviLatLng(0, 0) : startPoints.get(0);
        NaviLatLng ell = endPoints.size() <= 0 ? new NaviLatLng(0, 0) : endPoints.get(0);
        Log.v("CalculateActivity", "onInitNaviSuccess PoolNewAdapter size=" + startPoints.size() + " - " + endPoints.size() + ", sll=" + sll + ", ell=" + ell);
        //计算驾车导航路径
        aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }


    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        // do nothing...
    }

    @Override
    public void hideModeCross() {
        // do nothing...
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // do nothing...
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        Log.v("SingleRouteCalculate", "onCalculateRouteSuccess");
        // 路线规划成功后开始导航
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // do nothing...
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        // do nothing...
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        Log.v("'", "onNaviInfoUpdate icon_car");
        // The distance left in the current step feeds the next-turn text, and the road name shows
        // where the turn leads.
        updateNextTurnDistance(naviInfo.getCurStepRetainDistance());
        nextCrossText.setText(naviInfo.getNextRoadName());

        updateRemainDistanceAndTime(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
    }

    private void updateNextTurnDistance(int curStepRetainDistance) {
        String dis;
        String unit;
        // Values above 1000 m switch to kilometres. For example, 1500 passes 1.5 to
        // formatOneDecimal, while exactly 1000 still shows as "1000" metres.
        if (curStepRetainDistance > 1000) {
            dis = "" + NumberUtil.formatOneDecimal(curStepRetainDistance / 1000.0);
            unit = "公里 ";
        } else {
            dis = curStepRetainDistance + "";
            unit = "米 ";
        }
        SpannableWrap.setText(dis + "")
                .append(unit + " 进入").textSize(DisplayUtil.dp2px(this, 20), false).textColor(getResources().getColor(R.color.divide_line))
                .into(distanceText);
    }

    private void updateRemainDistanceAndTime(int pathRetainDistance, int pathRetainTime) {

        String dis;
        String unit;
        if (pathRetainDistance > 1000) {
            // Unlike the next-turn text, this uses the rounded one-decimal formatter.
            dis = "" + NumberUtil.formatRoundedOneDecimal(pathRetainDistance / 1000.0);
            unit = "公里 ";
        } else {
            dis = pathRetainDistance + "";
            unit = "米 ";
        }


        SpannableWrap.SpannableConfig config = SpannableWrap.setText("")
                .append("剩余").textSize(DisplayUtil.dp2px(this, 15), false).textColor(getResources().getColor(R.color.app_black))
                .append(dis + "").append(unit).textSize(DisplayUtil.dp2px(this, 15), false).textColor(getResources().getColor(R.color.app_black));
        int hour = 0;
        int minute = 1;
        // Under 60 s always shows 1 minute. Otherwise, hours and the remaining minutes come from
        // integer division. For example, 3725 s gives 3725 / 3600 = 1 hour and 3725 / 60 % 60 = 62
        // % 60 = 2 minutes. 3600 s gives 1 hour and 0 minutes.
        if (pathRetainTime < 60) {
            minute = 1;
            hour = 0;
        } else {
            hour = pathRetainTime / 3600;
            minute = pathRetainTime / 60 % 60;
        }
        // The hour part is left out when it is zero, so 1800 s shows only "30" minutes.
        if (hour > 0)
            config.append(hour + "").append("小时").textSize(DisplayUtil.dp2px(this, 15), false).textColor(getResources().getColor(R.color.app_black));
        config.append(minute + "").append("分钟").textSize(DisplayUtil.dp2px(this, 15), false).textColor(getResources().getColor(R.color.app_black))
                .into(surplusText);
    }


    private int getCalcStrategy() {
        return SysConfigUtils.getInstance().getNaviStrategy();
    }

    @Override
    public int getBackgroundColor() {
        return R.color.black;
    }

    @Override
    public void onMapTypeChanged(int i) {
        // do nothing...
    }

    @Override
    public void onNaviViewShowMode(int i) {
        // do nothing...
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // While the enlarged cross image is shown, the lane view is hidden; hideCross brings it
        // back.
        super.showCross(aMapNaviCross);
        //隐藏转向图
        Log.v("'", "showCross icon_car");
        driveWayView.setVisibility(View.GONE);
    }

    @Override
    public void hideCross() {
        super.hideCross();
        Log.v("'", "hideCross icon_car");
        //显示转向图
        driveWayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        double longitude = aMapNaviLocation.getCoord().getLongitude();
        double latitude = aMapNaviLocation.getCoord().getLatitude();
        // Only stored here; it is used when the continue button recentres the map.
        currentLatLng = new LatLng(latitude, longitude);
    }

    @Override
    public void onLockMap(boolean isLock) {
        super.onLockMap(isLock);
        // When the user unlocks the map by panning, the continue button takes the place of the
        // remaining-distance text. Relocking swaps them back.
        if (isLock) {
            continueButton.setVisibility(View.GONE);
            surplusText.setVisibility(View.VISIBLE);
        } else {
            continueButton.setVisibility(View.VISIBLE);
            surplusText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
        Log.v("", "icon_1car" + " GpsOpen:" + enabled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_navi_finish:
                finish();
                break;
            case R.id.tv_navi_continue:
                // Restores the locked-state layout by hand. If a position is known, the camera is
                // animated back to it at zoom 18.
                continueButton.setVisibility(View.GONE);
                surplusText.setVisibility(View.VISIBLE);
                if (currentLatLng != null)
                    naviView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18));
                break;
        }
    }

    /**
     * 记录当前GPS精度状态，状态不为1时视为信号弱
     *
     * @return GPS信号弱时返回true
     */
    private boolean isGpsSignalWeak() {
        // Reading the status also updates lastGpsAccuracyStatus as a side effect, which
        // onMapEvent's change check depends on.
        LocationEntity currentGps = LocUtils.getInstance().userRepository.getCurrentLocation();
        lastGpsAccuracyStatus = currentGps.gpsAccuracyStatus;
        return currentGps.gpsAccuracyStatus != 1;
    }

    private class AutoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The bitmaps are decoded again. They are applied only if both are usable, and the
                // button is re-registered with the navi view either way. No further retry is
                // scheduled.
                case MSG_REFRESH_TRAFFIC:
                    Log.v("SingleRouteActivity", "handleMessage 1111 ");
                    autoHandler.removeMessages(MSG_REFRESH_TRAFFIC);
                    trafficBitmapP = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_status_p));
                    trafficBitmapN = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_status_n));
                    if (!trafficBitmapP.isRecycled() && !trafficBitmapN.isRecycled()) {
                        Log.v("SingleRouteActivity", "handleMessage 1111 set");
                        trafficButtonView.reDrawBackground(trafficBitmapP, trafficBitmapN);
                    }
                    naviView.setLazyTrafficButtonView(trafficButtonView);
                    break;
                case MSG_REFRESH_OVERVIEW:
                    Log.v("SingleRouteActivity", "handleMessage 1112 ");
                    autoHandler.removeMessages(MSG_REFRESH_OVERVIEW);
                    overviewBitmapP = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_pre_p));
                    overviewBitmapN = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.navi_road_pre_n));
                    if (!overviewBitmapP.isRecycled() && !overviewBitmapN.isRecycled()) {
                        Log.v("SingleRouteActivity", "handleMessage 1112 set");
                        overviewButtonView.reDrawBackground(overviewBitmapP, overviewBitmapN);
                    }
                    naviView.setLazyOverviewButtonView(overviewButtonView);
                    break;
            }

        }
    }

    /**
     * 判断系统媒体音量是否静音
     *
     * @return 系统静音或音量是0时返回true
     */
    public boolean isSystemMuted() {
        AudioManager mAudioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        boolean isMuted = false;
        if (mAudioManager != null) {
            int gvol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // isStreamMute needs API 23 (M). On older systems, only a volume of 0 counts as muted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                isMuted = mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC);
            }
            // A volume of zero counts as muted even when the stream is not flagged mute. With no
            // AudioManager, the result stays false.
            if (gvol == 0) {
                isMuted = true;
            }
        }
        return isMuted;
    }

    private void initVolumeObserver() {
        // Created once in onCreate, but only registered between onResume and onPause.
        volumeObserver = new VolumeChangeObserver(this);
        volumeObserver.setListener(new VolumeChangeObserver.VolumeChangeListener() {
            @Override
            public void onVolumeChanged(int volume) {
                // Volume callbacks only arrive for the music stream, and the icon shows at exactly
                // 0.
                muteIcon.setVisibility(volume == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onMuteChanged(boolean mute) {
                muteIcon.setVisibility(mute ? View.VISIBLE : View.GONE);
            }
        });
    }
}
