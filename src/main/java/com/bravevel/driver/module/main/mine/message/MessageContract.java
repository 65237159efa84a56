/*
 * Defines the message center's view and presenter. refresh and loadMore answer with showMessages
 * or showMoreMessages, followed by stopRefresh or stopLoadMore. deleteAll answers with
 * onClearSuccess and loadOrder with openOrder, while failures come back through showError or the
 * shared network error path.
 */
package com.bravevel.driver.module.main.mine.message;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

/**
 * 消息中心：分页显示本地保存的推送消息，清空消息，打开消息关联的订单
 */
public interface MessageContract {
    interface View extends IBaseView<Presenter> {

        void showMessages(List<AndaMessageEntity> messageList);

        void showMoreMessages(List<AndaMessageEntity> messageList);

        void stopRefresh();

        void stopLoadMore();

        void onClearSuccess();

        void showError(int code, String message);

        void dealWithMessageAction(AndaMessageEntity entity);

        void openOrder(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        void deleteAll();

        void loadOrder(String orderUuid);
    }
}
