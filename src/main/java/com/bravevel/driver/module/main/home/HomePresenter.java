/*
 * Drives the home screen. Lifecycle calls fetch today's work info and unread messages. The
 * work-info result also stores the dispatch and, on resume, decides which order dialog to show.
 * Order actions fetch or start an order behind a loading view and hand the result to the View for
 * navigation. The presenter registers with EventBus in loadHomePage and unregisters in onDetach,
 * so network, message and dispatch events only reach it between those two calls. Every Rx
 * subscription is added to the inherited subscriptions collection.
 */
package com.bravevel.driver.module.main.home;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DispatchEvent;
import com.bravevel.driver.event.MessageEvent;
import com.bravevel.driver.event.NetworkEvent;
import com.bravevel.driver.module.vo.DispatchVO;
import com.bravevel.driver.module.vo.HomePageVO;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.utils.RxUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 首页：今日出车信息（getWorkInfo）、未读消息、调度、升级检查、离线地图提醒
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    /**
     * 预约单出发前30分钟内提示即将开始
     */
    private static final long DEPART_SOON_MILLIS = 30 * 60 * 1000;

    HomeContract.View view;
    UserRepository userRepository;
    OrderRepository orderRepository;
    MessageRepository messageRepository;
    DispatchRepository dispatchRepository;
    OfflineRepository offlineRepository;

    @Inject
    public HomePresenter(HomeContract.View view, UserRepository userRepository, OrderRepository orderRepository,
                         MessageRepository messageRepository, DispatchRepository dispatchRepository,
                         OfflineRepository offlineRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.messageRepository = messageRepository;
        this.dispatchRepository = dispatchRepository;
        this.offlineRepository = offlineRepository;
    }

    @Override
    public void loadHomePage() {
        // EventBus rejects registering the same subscriber twice, so this check lets loadHomePage
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.showIncomeTag(userRepository.getIsDependDriver());
        loadMessages();
    }

    @Override
    public void refresh() {
        // Passes false so a pull-to-refresh never pops order dialogs; only onResume and the
        // booking-reminder event check order status.
        loadWorkInfo(false);
        loadMessages();
    }

    @Override
    public void onResume() {
        // 回到首页时检查是否有进行中、已超时或即将开始的订单
        loadWorkInfo(true);
        loadMessages();
        checkOfflineRemind();
    }

    @Override
    public void onPause() {
        // doAfterTerminate hides loading only when a request ends, so a request still running when
        // the screen leaves would otherwise keep the indicator visible.
        view.hideLoading();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * 今日出车信息
     *
     * @param checkOrder 是否按订单状态弹出提示
     */
    private void loadWorkInfo(boolean checkOrder) {
        // hideLoading runs after both success and error. On error showHomePage is never called, so
        // the previous page content stays on screen.
        subscriptions.add(userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::hideLoading)
                .subscribe(vo -> showHomePage(vo, checkOrder),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    private void showHomePage(HomePageVO vo, boolean checkOrder) {
        // Stored before the view renders, so getDispatchVO already returns the new dispatch, or
        // null when there is none, while showHomePage runs.
        dispatchRepository.setDispatch(vo.driverDispatchLog);
        view.showHomePage(vo);
        showDispatch(vo.driverDispatchLog);
        if (checkOrder) {
            checkOrderStatus(vo.orderDetailBean);
        }
    }

    private void showDispatch(DispatchVO dispatch) {
        if (dispatch == null) {
            return;
        }
        // A distance kept by the repository wins. Otherwise the straight-line distance from the
        // current position to the dispatch end is computed and truncated to whole metres. With
        // neither available, null is passed on.
        Integer distance = dispatchRepository.getRetainDistance();
        LatLng current = dispatchRepository.getDispatchCurrentLatLng();
        if (distance == null && current != null && dispatch.getEndLatLng() != null) {
            distance = (int) AMapUtils.calculateLineDistance(current, dispatch.getEndLatLng());
        }
        view.showDispatchInfo(dispatch.endAddress, distance);
    }

    /**
     * 已开始的订单（实时单接单后即开始）提示继续；预约单过了出发时间或30分钟内出发时提示
     */
    private void checkOrderStatus(OrderVO order) {
        if (order == null || TextUtils.isEmpty(order.uuid)) {
            return;
        }
        // typeTime 2 marks a booking. A null typeTime counts as not a booking, and the null check
        // also avoids unboxing a null.
        boolean isBooking = order.typeTime != null && order.typeTime == 2;
        // Started orders, and waiting orders that are not bookings, get the ongoing dialog unless
        // the HomeOngoingUtil flag is set. Waiting bookings fall through to the time check.
        if (order.isOrderOngoing() || (order.isOrderWaitBegin() && !isBooking)) {
            if (!HomeOngoingUtil.isOngoing()) {
                view.showOngoingOrderDialog(order.uuid);
            }
        } else if (order.isOrderWaitBegin()) {
            // Example: a departure 20 minutes ahead gives remain 1,200,000 ms, which is not above
            // 1,800,000, so depart-soon shows. A departure at or before now gives overdue, and one
            // more than 30 minutes ahead shows nothing.
            long remain = order.getDepartTime() - System.currentTimeMillis();
            if (remain <= 0) {
                view.showOverdueDialog(order.uuid);
            } else if (remain <= DEPART_SOON_MILLIS) {
                view.showDepartSoonDialog(order.uuid);
            }
        }
    }

    /**
     * 未读消息
     */
    private void loadMessages() {
        // Failures are only logged, so the message list keeps its current content.
        subscriptions.add(messageRepository.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showMessages, e -> Log.v("HomePresenter", "getUnreadMessage fail")));
    }

    private void showMessages(List<AndaMessageEntity> list) {
        if (list == null || list.isEmpty()) {
            view.clearMessages();
        } else {
            view.showMessages(list);
        }
    }

    /**
     * 移除消息：标为已读，首页只显示未读消息
     */
    @Override
    public void removeMessage(AndaMessageEntity messageEntity) {
        // The message leaves the list only after readMessage succeeds; on failure it stays and the
        // error is only logged.
        subscriptions.add(messageRepository.readMessage(messageEntity)
                .compose(RxUtil.applySchedulers())
                .subscribe(count -> view.removeMessage(messageEntity),
                        e -> Log.v("HomePresenter", "readMessage fail")));
    }

    @Override
    public void openOrder(String orderUuid) {
        subscriptions.add(reqOrder(orderUuid)
                .subscribe(view::navigateToOrder,
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void handleOrderMessage(String orderUuid, AndaMessageEntity messageEntity) {
        // 订单消息：能打开订单时消息即已处理
        subscriptions.add(reqOrder(orderUuid)
                .subscribe(order -> {
                    // Navigation comes first, then the message is marked read; if the order
                    // request fails, the message stays unread.
                    view.navigateToOrder(order);
                    removeMessage(messageEntity);
                }, e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    private Observable<OrderVO> reqOrder(String orderUuid) {
        // Used by openOrder and handleOrderMessage. The loading view appears on subscribe and
        // hides after either success or error.
        return orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView);
    }

    /**
     * 现在出发：开始去接乘客，然后进入订单页面
     */
    @Override
    public void startNow(String orderUuid) {
        // Follows the same loading pattern as reqOrder, but the request is reqPickUpPas, and its
        // result becomes the OrderVO that the view navigates to.
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::navigateToOrder,
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public DispatchVO getDispatchVO() {
        return dispatchRepository.getDispatch();
    }

    @Override
    public void getUpgradeInfo(String versionNo) {
        // Errors are only printed, so a failed check shows no dialog.
        subscriptions.add(userRepository.getUpgradeInfo(versionNo)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showUpgradeDialog, Throwable::printStackTrace));
    }

    /**
     * 当前城市的离线地图未下载、且没有选择不再提醒时，提醒下载
     */
    private void checkOfflineRemind() {
        // create runs synchronously, before the delayed check is scheduled.
        offlineRepository.create();
        // After a one-second delay, the city is read only when getIfCheckRemind is true. A null or
        // empty city, or a city whose map is already downloaded, ends the chain without a dialog.
        subscriptions.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(l -> offlineRepository.getIfCheckRemind() ? userRepository.getCity() : null)
                .filter(city -> !TextUtils.isEmpty(city) && offlineRepository.syncIsNotDownloaded(city))
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showOfflineDialog, e -> Log.v("HomePresenter", "offline remind fail")));
    }

    @Override
    public void remindOfflineLater() {
        offlineRepository.setLaterRemind();
    }

    @Override
    public void neverRemindOffline() {
        offlineRepository.setNotRemind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // 1 网络已连接，2 网络已断开
        if (event.type == 1) {
            view.showNetworkNotice(false);
        } else if (event.type == 2) {
            view.showNetworkNotice(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 1: {
                // 新消息："类型,播报内容"
                if (event.data != null) {
                    String str = (String) event.data;
                    // Speaks the text after the first comma, so "2,hello" gives "hello". With no
                    // comma, indexOf returns -1, so the whole string is spoken.
                    String text = str.substring(str.indexOf(',') + 1);
                    if (!TextUtils.isEmpty(text)) {
                        SpeechUtil.speakText(Application.getContext(), text);
                    }
                }
                // The list reloads for every type-1 event, even when data is null. Types other
                // than 1 and 3 are ignored.
                loadMessages();
            }
            break;
            case 3: {
                // 预约提醒
                loadWorkInfo(true);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DispatchEvent event) {
        if (event.type == 2) {
            // 带内容为调度完成，否则为新的调度
            if (event.data != null) {
                // Clearing the stored dispatch first makes getDispatchVO return null before the
                // page reloads.
                dispatchRepository.setDispatch(null);
                view.showDispatchComplete((String) event.data);
            }
            // Reloads without order dialogs in both the new-dispatch and completed cases. Other
            // dispatch event types are ignored.
            loadWorkInfo(false);
        }
    }
}
