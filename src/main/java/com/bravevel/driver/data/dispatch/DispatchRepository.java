/*
 * Tracks the dispatch currently assigned to the driver. While one is held, it turns navigation
 * events from EventBus into remaining distance and time, the latest position and a running
 * mileage. setDispatch resets that navigation record whenever the dispatch changes, and
 * dispatchComplete reports the mileage through OrderRepository before clearing the dispatch. The
 * instance registers itself with the default EventBus in its constructor, so it receives MapEvents
 * from then on.
 */
package com.bravevel.driver.data.dispatch;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.vo.DispatchVO;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

/**
 * 调度（定向导航）数据：当前调度、调度导航界面是否显示，以及调度中从导航事件（MapEvent 201重置、202 NaviInfo、
 * 203 AMapNaviLocation）得到的剩余距离、剩余时间、当前位置和累计里程。
 */
@Singleton
public class DispatchRepository {

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;

    private DispatchVO mDispatch;
    private boolean mIsDispatchDisplay;
    /**
     * Null until a NaviInfo event arrives, and null again after a reset, so callers must handle
     * null.
     */
    private Integer mRetainDistance;
    private Integer mRetainTime;
    /**
     * Last navigation position, used as the start point of the next mileage segment.
     */
    private LatLng mCurrentLatLng;
    /**
     * 调度导航累计里程（公里）
     */
    private double mTotalDistance;

    @Inject
    public DispatchRepository(UserRepository userRepository, OrderRepository orderRepository) {
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
        // Registering here means events start arriving as soon as the repository is created. With
        // the default @Subscribe mode, the handler runs on the posting thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Only navigation events while a dispatch is held are recorded.
     */
    @Subscribe
    public void onMapEvent(MapEvent event) {
        // With no dispatch held, events are ignored, so navigation outside a dispatch adds nothing
        // to the record.
        if (mDispatch == null) {
            return;
        }
        switch (event.type) {
            case 201:
                // Type 201 clears the remaining distance and time but keeps the position and the
                // mileage.
                mRetainDistance = null;
                mRetainTime = null;
                break;
            case 202:
                if (event.data != null) {
                    // The cast relies on type 202 carrying NaviInfo; a null payload leaves the
                    // previous values.
                    NaviInfo naviInfo = (NaviInfo) event.data;
                    mRetainDistance = naviInfo.getPathRetainDistance();
                    mRetainTime = naviInfo.getPathRetainTime();
                }
                break;
            case 203:
                if (event.data != null) {
                    AMapNaviLocation location = (AMapNaviLocation) event.data;
                    LatLng latLng = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    if (mCurrentLatLng != null) {
                        // calculateLineDistance gives metres, which are divided by 1000 for
                        // kilometres, so two fixes 500 m apart add 0.5. The first fix only sets
                        // the start point.
                        mTotalDistance += AMapUtils.calculateLineDistance(mCurrentLatLng, latLng) / 1000;
                    }
                    mCurrentLatLng = latLng;
                }
                break;
        }
    }

    public DispatchVO getDispatch() {
        return mDispatch;
    }

    /**
     * A different dispatch starts its navigation record from zero.
     */
    public void setDispatch(DispatchVO dispatch) {
        // The record is reset when clearing, when nothing was held, or when the uuid differs.
        // Setting the same uuid again keeps the accumulated mileage.
        if (dispatch == null || mDispatch == null || !dispatch.getUuid().equals(mDispatch.getUuid())) {
            destoryNavi();
        }
        mDispatch = dispatch;
    }

    public boolean getIsDispatchDisplay() {
        return mIsDispatchDisplay;
    }

    public void setIsDispatchDisplay(boolean isDispatchDisplay) {
        mIsDispatchDisplay = isDispatchDisplay;
    }

    public Integer getRetainDistance() {
        return mRetainDistance;
    }

    public Integer getRetainTime() {
        return mRetainTime;
    }

    /**
     * 导航中的当前位置，还没有导航位置时为最近保存的定位
     */
    public LatLng getDispatchCurrentLatLng() {
        // Falls back to UserRepository's last location until the first navigation fix arrives.
        return mCurrentLatLng != null ? mCurrentLatLng : mUserRepository.getLatLng();
    }

    /**
     * 调度导航累计里程（公里）
     */
    public double queryTotalDistance() {
        return mTotalDistance;
    }

    /**
     * 清除导航记录：剩余距离、时间、当前位置和累计里程
     */
    public void destoryNavi() {
        mRetainDistance = null;
        mRetainTime = null;
        mCurrentLatLng = null;
        mTotalDistance = 0;
    }

    /**
     * 调度中接到订单，调度完成：上报后结束当前调度
     */
    public void dispatchComplete(String orderUuid) {
        if (mDispatch == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dispatchUuid", mDispatch.getUuid());
        params.put("orderUuid", orderUuid);
        // Mileage is read before setDispatch(null) resets it to 0; for example, 12.35 km is sent
        // as "12.35".
        params.put("mileage", String.valueOf(queryTotalDistance()));
        // The report runs on the io scheduler and errors are only printed. The dispatch is cleared
        // locally whether or not the report succeeds.
        mOrderRepository.dispatchComplete(params)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                }, Throwable::printStackTrace);
        setDispatch(null);
    }
}
