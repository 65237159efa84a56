/*
 * Base class for page presenters. Requests add their Subscriptions to one CompositeSubscription,
 * and onDetach unsubscribes them all while keeping the container usable for later requests.
 * showNetworkError2 turns a failed request into one toast on the given view.
 */
package com.bravevel.driver.common;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestError;
import com.bravevel.utils.Logger;

import rx.subscriptions.CompositeSubscription;

/**
 * MVP 中 Presenter 的基类
 * 持有页面内所有请求的订阅，页面离开（onDetach）时统一取消。
 */
public class BasePresenter {

    /**
     * 页面内的请求都加到这里，onDetach 时清空，下一次 onStart 可以继续使用
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 是否首次订阅：第一次 onDetach 之前为 true，之后为 false
     */
    protected boolean isActive = true;

    public void onStart() {
    }

    public void onDetach() {
        // clear, unlike unsubscribe, leaves the CompositeSubscription open, so subscriptions added
        // afterwards still run.
        subscriptions.clear();
        isActive = false;
    }

    /**
     * 网络请求出错时的提示：服务器返回的错误显示服务器的消息，其他错误（断网、超时等）显示 defaultMsg
     */
    protected void showNetworkError2(Throwable e, @StringRes int defaultMsg, IBaseView view, UserRepository userRepository) {
        Logger.error(getClass().getSimpleName(), "request error: " + e);
        if (view == null) {
            return;
        }
        // A RequestError whose message is empty or null also falls back to defaultMsg.
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            view.toast(((RequestError) e).getMsg());
        } else {
            view.toast(defaultMsg);
        }
    }
}
