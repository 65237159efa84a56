/*
 * Declares both halves of the home screen. The View only renders what it is handed: today's
 * summary, unread messages, order dialogs, dispatch state, and the upgrade and offline-map
 * prompts. The Presenter turns lifecycle calls and user actions into repository requests, and
 * their results come back through the View methods.
 */
package com.bravevel.driver.module.main.home;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

/**
 * 首页（出租车/快车）：今日统计、待出发订单、调度、未读消息、升级与离线地图提醒
 */
public interface HomeContract {

    interface View extends IBaseView<Presenter> {

        void showHomePage(HomePageVO vo);

        void hideLoading();

        void navigateToOrder(OrderVO order);

        void showNetworkNotice(boolean isDisconnected);

        void showMessages(List<AndaMessageEntity> messageList);

        void removeMessage(AndaMessageEntity messageEntity);

        void clearMessages();

        void openWebPage(String url, String title);

        /**
         * HomePresenter shows at most one of these three dialogs per check. It shows ongoing for
         * started or waiting real-time orders, overdue once the departure time has passed, and
         * depart-soon within the last 30 minutes before departure.
         */
        void showOngoingOrderDialog(String orderUuid);

        void showOverdueDialog(String orderUuid);

        void showDepartSoonDialog(String orderUuid);

        void handleMessageClick(AndaMessageEntity messageEntity);

        void showUpgradeDialog(UpgradeEntity upgradeEntity);

        void showIncomeTag(boolean isDepend);

        /**
         * distance may be null when no retained distance is stored and either the current or the
         * end position is unknown.
         */
        void showDispatchInfo(String address, Integer distance);

        void showDispatchComplete(String content);

        /**
         * 提醒下载离线地图，city为当前城市
         */
        void showOfflineDialog(String city);
    }

    interface Presenter extends IBasePresenter {

        void loadHomePage();

        void refresh();

        void onResume();

        void onPause();

        void openOrder(String orderUuid);

        /**
         * 过了出发时间的预约单：现在出发
         */
        void startNow(String orderUuid);

        void handleOrderMessage(String orderUuid, AndaMessageEntity messageEntity);

        void removeMessage(AndaMessageEntity messageEntity);

        /**
         * Returns the repository's stored dispatch, which becomes null once a dispatch-complete
         * event has been handled.
         */
        DispatchVO getDispatchVO();

        void getUpgradeInfo(String versionNo);

        /**
         * 离线地图提醒：稍后提醒
         */
        void remindOfflineLater();

        /**
         * 离线地图提醒：不再提醒
         */
        void neverRemindOffline();
    }
}
