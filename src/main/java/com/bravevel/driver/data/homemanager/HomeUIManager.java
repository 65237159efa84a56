/*
 * Holds the home screen's shared state, namely origin, destination and local areas, chosen
 * addresses, the booking flag and time, and which main view is showing, and turns view changes
 * into map commands. Every map action is a MapEvent or HomeUIEvent with an integer code posted to
 * the default EventBus; the manager draws nothing itself, and subscribers do the work.
 * intoShowConfirmView and backShowHomeView first set the current view type, then post marker,
 * centre nail, route and camera events, and the camera margins depend on that view type and on
 * isBooking. getBookingTime supplies a default booking time on a ten-minute mark, normally 20 to
 * 29 minutes ahead, and caches it.
 */
package com.bravevel.driver.data.homemanager;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.event.HomeUIEvent;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.carpool.MainViewType;
import com.bravevel.driver.module.map.MapViewType;
import com.bravevel.driver.module.vo.AddressPoolVO;
import com.bravevel.driver.module.vo.AreaVO;
import com.bravevel.driver.module.vo.LocationVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页UI数据管理类 放置地址包等相关数据
 */

@Singleton
public class HomeUIManager {

    /**
     * Among the shown methods, only backShowHomeView uses the address repository, and there it
     * clears the repository's destination area.
     */
    private final AddressRepository mAddressRepository;
    private final OrderRepository mOrderRepository;

    private Context mContext;

    /**
     * These are set from outside; intoShowConfirmView reads the origin and destination areas and
     * calls methods on them directly, so both must be set before it runs.
     */
    private AreaVO mOriginAreaVO;
    private AreaVO mDestAreaVO;
    private AreaVO mLocalAreaVO;

    private AddressPoolVO mOriginAddressVO;
    private AddressPoolVO mDestAddressVO;

    /**
     * isBooking enlarges the bottom margin in mapShowSuitableCamera and routeSuitableCamera;
     * mBookingTime stays null until it is set or first computed by getBookingTime.
     */
    private boolean isBooking = false;
    private Long mBookingTime = null;
    private String mCurBusinessType;
    /**
     * Starts at HOME; intoShowConfirmView and backShowHomeView overwrite it before the camera step
     * reads it.
     */
    private MainViewType mCurViewType = MainViewType.HOME;

    @Inject
    public HomeUIManager(Context context, AddressRepository addressRepository, OrderRepository orderRepository) {
        mContext = context;
        mAddressRepository = addressRepository;
        mOrderRepository = orderRepository;
    }

    public AddressPoolVO getOriginAddressVO() {
        return mOriginAddressVO;
    }

    public void setOriginAddressVO(AddressPoolVO originAddressVO) {
        mOriginAddressVO = originAddressVO;
    }

    public AddressPoolVO getDestAddressVO() {
        return mDestAddressVO;
    }

    public void setDestAddressVO(AddressPoolVO destAddressVO) {
        mDestAddressVO = destAddressVO;
    }

    public void setCurrentViewType(MainViewType currentViewType) {
        mCurViewType = currentViewType;
    }

    public AreaVO getOriginAreaVO() {
        return mOriginAreaVO;
    }

    public void setOriginAreaVO(AreaVO originAreaVO) {
        mOriginAreaVO = originAreaVO;
    }

    public AreaVO getDestAreaVO() {
        return mDestAreaVO;
    }

    public void setDestAreaVO(AreaVO destAreaVO) {
        mDestAreaVO = destAreaVO;
    }

    public AreaVO getLocalAreaVO() {
        return mLocalAreaVO;
    }

    public void setLocalAreaVO(AreaVO localAreaVO) {
        mLocalAreaVO = localAreaVO;
    }

    /**
     * 选择地址结束时，地图变化
     */
    public void mapShowCameraCanterNail(boolean isShow) {
        // 地图中心控件停留在中心
        EventBus.getDefault().post(new MapEvent(305, isShow)); // 地图中心钉出现
        // Code 305 is posted in both cases together with the flag; the extra 307 goes out only
        // when showing, and it is the same code mapHidePlanningRoute posts.
        if (isShow)
            EventBus.getDefault().post(new MapEvent(307)); // 规划路线隐藏
    }

    /**
     * 进入确认页面
     */
    public void intoShowConfirmView() {
        Log.v("HomeUIManager", "intoShowConfirmView ");
        // The view type must become CONFIRM before mapShowSuitableCamera below, which reads
        // mCurViewType to choose the CONFIRM margins.
        setCurrentViewType(MainViewType.CONFIRM);
        // 初始化
        EventBus.getDefault().post(new MapEvent(666, MapViewType.CONFIRM)); // 地图切换到 确认页
        EventBus.getDefault().post(new HomeUIEvent(4)); // 清除地址框输入信息

        mapShowPoint(LocationVO.createFrom(mOriginAreaVO, LocationVO.LocationVOType.ORIGIN), true);// 地图出发点显示
        mapShowPoint(LocationVO.createFrom(mDestAreaVO, LocationVO.LocationVOType.DEST), true);// 地图目的地显示
        // Passing false posts only 305, so no 307 is sent between the markers and the route posted
        // below.
        mapShowCameraCanterNail(false); // 地图中心点钉子停留在中心下移视角图片

        mapShowSuitableCamera(mCurViewType); // 地图视角变化
        // getLatlng and getAreaCityAndName are called on the area fields directly, so a null
        // origin or destination area throws NullPointerException here, after the earlier events
        // have already been posted.
        mapShowPlanningRoute(
                new LocationVO(mOriginAreaVO.getLatlng(), mOriginAreaVO.getAreaCityAndName(), LocationVO.LocationVOType.ORIGIN),
                new LocationVO(mDestAreaVO.getLatlng(), mDestAreaVO.getAreaCityAndName(), LocationVO.LocationVOType.DEST)
        ); // 地图规划路线显示
    }

    /**
     * 回到首页
     */
    public void backShowHomeView() {
        Log.v("HomeUIManager", "backShowHomeView ");

        // Only the repository's destination area is cleared; this manager's mDestAreaVO keeps its
        // value.
        mAddressRepository.setDestArea(null);

        // This is set to HOME before the camera step, so mapShowSuitableCamera takes the HOME
        // branch.
        setCurrentViewType(MainViewType.HOME);

        EventBus.getDefault().post(new MapEvent(666, MapViewType.HOME)); //地图类型变成首页
        EventBus.getDefault().post(new HomeUIEvent(3)); // 清除地址框信息

        // mapHidePlanningRoute posts 307, and mapShowCameraCanterNail(true) below posts 307 again,
        // so subscribers receive that code twice.
        mapHidePlanningRoute();
        mapHidePoint(LocationVO.LocationVOType.ORIGIN);
        mapHidePoint(LocationVO.LocationVOType.DEST);
        mapShowCameraCanterNail(true); // 地图中心点钉子停留在中心下移视角图片

        // When an origin address has been chosen, the camera centres on it with zoomIn true;
        // otherwise it falls back to the margin-based HOME camera.
        if (null != mOriginAddressVO) {
            mapShowCameraCenter(mOriginAddressVO.getLatlng(), true);// 地图移动到起点
        } else {
            mapShowSuitableCamera(mCurViewType); // 地图视角变化
        }
    }

    /**
     * Each map helper below wraps a single EventBus post: the code selects the action for
     * subscribers, and the other arguments travel inside the event unchanged.
     */
    public void mapShowPoint(LocationVO locationVO, boolean moveCenter) {
        EventBus.getDefault().post(new MapEvent(303, locationVO, moveCenter));
    }

    private void mapHidePoint(LocationVO.LocationVOType type) {
        EventBus.getDefault().post(new MapEvent(304, type));
    }

    public void mapShowCameraCenter(LatLng center, boolean zoomIn) {
        EventBus.getDefault().post(new MapEvent(301, center, zoomIn));
    }

    private void mapShowPlanningRoute(LocationVO originLocationVO, LocationVO destLocationVO) {
        EventBus.getDefault().post(new MapEvent(306, originLocationVO, destLocationVO));
    }

    private void mapShowSuitableCamera(MainViewType type) {
        // Values posted with 302: HOME sends 48 and 180, or 220 when booking; CONFIRM sends 80 and
        // 230, or 260 when booking; WAITING sends a fixed 135 and 50. Any other view type posts
        // nothing, and a null type throws NullPointerException at the switch.
        switch (type) {
            case HOME: {
                int margin = 0;
                if (isBooking) {
                    margin += 40;
                }
                margin += 180;
                EventBus.getDefault().post(new MapEvent(302, 48, margin));
                break;
            }
            case CONFIRM: {
                int margin = 0;
                if (isBooking) {
                    margin += 30;
                }
                margin += 230;
                EventBus.getDefault().post(new MapEvent(302, 80, margin));
                break;
            }
            case WAITING: {
                EventBus.getDefault().post(new MapEvent(302, 135, 50));
                break;
            }
        }
    }

    private void mapHidePlanningRoute() {
        EventBus.getDefault().post(new MapEvent(307));
    }

    public void routeSuitableCamera() {
        // Repeats the CONFIRM branch of mapShowSuitableCamera without reading or changing
        // mCurViewType; with isBooking true it posts 302 with 80 and 260.
        int margin = 0;
        if (isBooking) {
            margin += 30;
        }
        margin += 230;
        EventBus.getDefault().post(new MapEvent(302, 80, margin));
    }

    /**
     * Public twin of mapShowPlanningRoute that posts the same code 306 with both locations.
     */
    public void routePlanningRoute(LocationVO originLocationVO, LocationVO destLocationVO) {
        EventBus.getDefault().post(new MapEvent(306, originLocationVO, destLocationVO));
    }

    public void setIsBooking(boolean flag) {
        isBooking = flag;
    }

    public boolean isBooking() {
        return isBooking;
    }

    /**
     * Takes a primitive long, so this setter cannot put mBookingTime back to null; getBookingTime
     * may still replace a value that is too close to now.
     */
    public void setBookingTime(long bookingTime) {
        mBookingTime = bookingTime;
    }

    public long getBookingTime() {
        // Recomputes when nothing is stored or the stored time is less than 15 minutes (900000 ms)
        // ahead; the new value is written back, so later calls reuse it until it too falls inside
        // that window.
        if (mBookingTime == null || mBookingTime < System.currentTimeMillis() + 15 * 60 * 1000) {
            // The calendar starts at the current instant; if a parse below throws, it is left
            // unchanged and the booking time becomes now.
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());

            // Each part of the current local time is read as a zero-padded string of fixed width,
            // two digits except the four-digit year, so the string comparisons below order them
            // the same way as numbers.
            String year = new SimpleDateFormat("yyyy").format(date);
            String month = new SimpleDateFormat("MM").format(date);
            String day = new SimpleDateFormat("dd").format(date);
            String hour = new SimpleDateFormat("HH").format(date);
            String minute = new SimpleDateFormat("mm").format(date);
            String second = new SimpleDateFormat("ss").format(date);
            // Used to pad the hour again after adding one, e.g. 9 + 1 gives 10 and 8 + 1 gives 09.
            DecimalFormat decimalFormat = new DecimalFormat("00");

            // Minute buckets pick the target minute, with seconds kept: 00 gives :20 of the same
            // hour, 01-10 gives :30, 11-20 gives :40, 21-30 gives :50, 31-40 gives :00 of the next
            // hour, 41-50 gives :10 and 51-59 gives :20 of the next hour. For example, 14:07:33
            // becomes 14:30:33, 23 minutes ahead.
            if (minute.compareTo("00") == 0) {
                try {
                    // HH only yields 00 to 23, so in the first four branches this test is false
                    // and the current hour is used.
                    if (hour.compareTo("24") >= 0) {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0020" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "20" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("00") > 0 && minute.compareTo("10") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0030" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "30" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("10") > 0 && minute.compareTo("20") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0040" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "40" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("20") > 0 && minute.compareTo("30") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0050" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "50" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("30") > 0 && minute.compareTo("40") <= 0) {
                // The hour moves forward by one here; from 23 it becomes 24, which takes the
                // next-day path below.
                hour = "" + decimalFormat.format(Integer.parseInt(hour) + 1);
                try {
                    if (hour.compareTo("24") >= 0) {
                        // Midnight rollover: the time is built on today's date at hour 00 and then
                        // one day is added, so 23:35:08 on the last day of a month becomes
                        // 00:00:08 on the first of the next month, with Calendar carrying over the
                        // month and year.
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0000" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "00" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("40") > 0 && minute.compareTo("50") <= 0) {
                hour = "" + decimalFormat.format(Integer.parseInt(hour) + 1);
                try {
                    if (hour.compareTo("24") >= 0) {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0010" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "10" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("50") > 0) {
                hour = "" + decimalFormat.format(Integer.parseInt(hour) + 1);
                try {
                    if (hour.compareTo("24") >= 0) {
                        // For minutes 51 to 59 at hour 23 the result lands at 00:20 on the next
                        // day, e.g. 23:58:12 becomes 00:20:12.
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0020" + second)));
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.setTime((new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "20" + second)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The result is cached; because it is at least 20 minutes ahead, it survives at least
            // about 5 minutes before the 15-minute check replaces it.
            mBookingTime = calendar.getTime().getTime();
        }

        return mBookingTime;
    }

    public MainViewType getCurrentViewType() {
        return mCurViewType;
    }
}
