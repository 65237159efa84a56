/*
 * Drives the feedback screen. loadPage fetches one page of past feedback from UserRepository and
 * converts it to FeedbackVO items. pushFeedback submits a new text and reports success. Both share
 * onError, which separates errors reported by the server from transport failures.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.FeedBackEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.FeedbackVO;
import com.bravevel.network.RequestError;
import com.bravevel.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 意见反馈：分页加载历史反馈，提交新反馈
 */
public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    private FeedbackContract.View view;
    private UserRepository userRepository;

    @Inject
    public FeedbackPresenter(FeedbackContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadPage(int page) {
        // The page number goes to the repository as given. This presenter keeps no page counter,
        // so the caller tracks which page comes next.
        subscriptions.add(userRepository.getFeedbacks(page)
                .map(FeedbackPresenter::toFeedbackVOs)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showFeedbacks, this::onError));
    }

    private static List<FeedbackVO> toFeedbackVOs(List<FeedBackEntity> entities) {
        // A null entity list yields an empty list, so the view always receives a non-null list.
        // For example, null gives an empty list and three entities give three FeedbackVOs in the
        // same order.
        List<FeedbackVO> list = new ArrayList<>();
        if (entities != null) {
            for (FeedBackEntity entity : entities) {
                list.add(FeedbackVO.createFrom(entity));
            }
        }
        return list;
    }

    @Override
    public void pushFeedback(String content) {
        // The loading view wraps the submission. The emitted value is ignored, and every
        // successful emission calls onPushSuccess.
        subscriptions.add(userRepository.addFeedback(content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.onPushSuccess(), this::onError));
    }

    /**
     * 服务端返回的错误带错误码和消息，其他错误（断网、超时）显示网络错误
     */
    private void onError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            view.showError(error.getReturnCode(), error.getMsg());
        } else {
            showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }
}
