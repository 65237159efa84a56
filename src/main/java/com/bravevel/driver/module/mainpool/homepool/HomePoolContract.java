/*
 * Defines the two sides of the home pool screen: a Presenter that receives user actions and
 * lifecycle calls, and a View that the presenter calls back to display results. The presenter side
 * covers duty and online state, polling and retry loops, location and route reporting, and order
 * actions keyed by order UUID strings. It also covers messages, upgrade checks and speech
 * settings. The view side renders pages, counts, order lists, route details, notices, errors and
 * toasts.
 */
package com.bravevel.driver.module.mainpool.homepool;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.DetailRouteEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.entity.carpool.ScanNotifyEntity;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

public interface HomePoolContract {

    interface Presenter extends IBasePresenter {

        /**
         * Pairs with startRetryPolling; order polling and location reporting likewise come as
         * separate start and stop methods.
         */
        void stopRetryPolling();

        void loadMessages();

        void startLocationReporting();

        void loadDispatch();

        void stopLocationReporting();

        void startOrderPolling();

        void refreshAll();

        void setOnline(boolean online);

        boolean isOnDuty();

        void loadPoolOrders();

        /**
         * Order actions take the order UUID as a String; confirmPickup, startOrder, rejectOrder,
         * cancelPoolOrder and loadDriverOrder share this shape.
         */
        void receiveOrder(String orderUUId);

        void startRoute();

        void endRoute();

        void scanCode();

        void confirmPickup(String orderUUId);

        String getCurDriverOrderUuid();

        String getCurrentOrderId();

        void setSpeechEnabled(boolean enabled);

        void loadDriverOrder(String orderUUId);

        void cancelPoolOrder(String orderUUId);

        void saveCurDriverOrderUuid(String orderUUId);
        void loadMineInfo();

        void stopOrderPolling();

        boolean isSpeechEnabled();

        void remindOfflineLater();

        void onResumeState();

        void neverRemindOffline();

        void startOrder(String orderUUId);

        void checkUpgrade(String version);

        DispatchVO getDispatch();

        void startRetryPolling();

        void rejectOrder(String orderUUId);

        /**
         * Route points take longitude before latitude, while reportLocation takes latitude before
         * longitude. All are doubles, so swapping them at a call site still compiles.
         */
        void reportRoutePoint(int subStatus, double longitude, double latitude, double totalDistanceAmt);

        void reportLocation(int code, double lat, double lon);

        void handleOrderMessage(String orderUUId, AndaMessageEntity msg);

        void handleMessage(AndaMessageEntity msg);

        String getNoticeText();


    }

    /**
     * Through IBaseView, this View is typed on the Presenter above, tying each view to the
     * matching presenter interface.
     */
    interface View extends IBaseView<Presenter> {

        void showTopTime(String time);

        void setRefreshing(boolean isRefreshing);

        void setLoadingMore(boolean isLoadingMore);

        void showError(String error);

        void stopRefresh();

        void showToast(String text);

        void showMessages(List<AndaMessageEntity> messages);

        void showNotice(AndaMessageEntity notice);

        void showHomePage(HomePageVO vo);

        void showMine(MineVO vo);

        void showRouteStart(String text);

        /**
         * showCount takes the total as a String but today's count as an Integer, while showText
         * takes both as Strings.
         */
        void showCount(String totalRoute, Integer todayRoute);

        void showEmptyState();

        void showDriverStatus(DriverStatusEntity entity);

        void showPoolOrders(List<PoolOrderListEntity> list);

        void showTotalOrders(String totalRoute);

        void showUpgrade(UpgradeEntity entity);

        void showText(String totalRoute,String todayRoute);

        void hideEmptyState();

        void showOrder(OrderVO order);

        void showRetry();

        void showRouteDetail(DetailRouteEntity order);

        void showNoBill();

        void showScanNotices(List<ScanNotifyEntity> list);

        void showMessage(AndaMessageEntity msg);

        /**
         * Lets the presenter obtain a Context through the view interface.
         */
        Context getContext();

    }



}
