/*
 * Pages through locally stored messages and keeps the last page shown in page. refresh resets to
 * page 1, loadMore asks for the next page, and deleteAll resets the counter after clearing.
 * loadOrder fetches one order from the server for the view to open.
 */
package com.bravevel.driver.module.main.mine.message;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 消息中心：消息保存在本地（MessageRepository），按页读取；订单消息从服务端取订单详情
 */
public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * 每页条数，页码从1开始
     */
    private static final int PAGE_SIZE = 10;

    private MessageContract.View view;
    private UserRepository userRepository;
    private MessageRepository messageRepository;
    private OrderRepository orderRepository;

    /**
     * Number of the last page handed to the view; loadMore requests page + 1.
     */
    private int page = 1;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository,
                            MessageRepository messageRepository, OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void refresh() {
        // The counter is reset before the query, so a later loadMore asks for page 2 even if this
        // refresh fails.
        page = 1;
        subscriptions.add(messageRepository.getAllMessageByPage(PAGE_SIZE, page)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.stopRefresh())
                .subscribe(view::showMessages, this::onError));
    }

    @Override
    public void loadMore() {
        subscriptions.add(messageRepository.getAllMessageByPage(PAGE_SIZE, page + 1)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.stopLoadMore())
                .subscribe(list -> {
                    // 有数据时才前进一页
                    if (list != null && !list.isEmpty()) {
                        // Example with 23 messages and PAGE_SIZE 10: successive loadMore calls
                        // fetch pages 2 and 3 and move page to 3. The next call asks for page 4;
                        // if that comes back empty, page stays 3 and later calls keep asking for
                        // page 4.
                        page++;
                    }
                    view.showMoreMessages(list);
                }, this::onError));
    }

    @Override
    public void deleteAll() {
        subscriptions.add(messageRepository.deleteAllMessage()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(count -> {
                    // The emitted count is ignored. Only the reset matters, so the next loadMore
                    // after clearing requests page 2.
                    page = 1;
                    view.onClearSuccess();
                }, this::onError));
    }

    @Override
    public void loadOrder(String orderUuid) {
        // The detail is converted with OrderVO.createFrom inside the stream, so an error in the
        // conversion also reaches onError.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(view::openOrder, this::onError));
    }

    private void onError(Throwable throwable) {
        // A RequestError carries the server's return code and message to the view. Any other
        // throwable, such as a failed local query, gets the generic network error.
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            view.showError(error.getReturnCode(), error.getMsg());
        } else {
            showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }
}
