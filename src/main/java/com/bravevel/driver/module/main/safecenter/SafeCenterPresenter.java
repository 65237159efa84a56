/*
 * Drives the safety-center screen. Each network action calls UserRepository, runs the Rx stream
 * through RxUtil.applySchedulers, shows the loading view on subscribe, hides it after the stream
 * terminates, and adds the subscription to the inherited subscriptions collection. Results go back
 * through SafeCenterContract.View. Every error goes to showNetworkError2 with the network_error
 * string. Location and local user info are read synchronously from the repository, with no Rx
 * stream.
 */
package com.bravevel.driver.module.main.safecenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <p>
 * 类功能 安全中心
 */
public class SafeCenterPresenter extends BasePresenter implements SafeCenterContract
    .Presenter{

    private static final String TAG = "SafeCenterPresenter" ;

    /**
     * Receives location text, driver info, loading state and error display. It is set once in the
     * constructor.
     */
    private SafeCenterContract.View view ;



    private UserRepository userRepository;

    /**
     * Dagger builds the presenter from the view and the repository; the constructor only stores
     * them.
     */
    @Inject
    public SafeCenterPresenter(SafeCenterContract.View view,
        UserRepository userRepository) {
        this.view = view ;
        this.userRepository = userRepository ;
    }
    /**
     * Synchronous: passes the repository's current allAddress straight to the view, with no
     * loading view or subscription.
     */
    @Override
    public void requestLocation() {
        Log.v(TAG, "reqLocation");
        view.showLocation(userRepository.getCurrentLocation().allAddress);
    }


    /**
     * 设置实时位置开关
     *
     * @param status 状态
     */
    @Override
    public void setLocationSwitch(int status) {
        Log.v(TAG, "setLocationSwitch");
        HashMap<String, Object> params = new HashMap<>();
        params.put("status",status);
        // The status is sent as given under the key "status". The subscription is kept in the
        // inherited collection alongside the others.
        subscriptions.add(userRepository.realTimeLocationSwitch(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe((str) -> {
                            Log.v(TAG, " setLocationSwitch success str=" + str);
                        },
                        (throwable) -> {
                            Log.v(TAG, " setLocationSwitch fail");
                            showNetworkError2(throwable, R.string.network_error, view, userRepository);
                        }));
    }

    /**
     * 获取司机信息详情
     *
     */
    @Override
    public void getInfoDetail() {
        Log.v(TAG, "getInfoDetail");
        // refreshUserInfo is called before the getUserInfo stream is built and subscribed, so the
        // refresh is triggered first.
        userRepository.refreshUserInfo();
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe((entity) -> {
                            // The whole entity is serialized with fastjson only for the log line,
                            // before it is handed to the view.
                            Log.v(TAG, " getInfoDetail success entity=" + JSON.toJSONString(entity));
                            view.onInfoDetailLoaded(entity);
                        },
                        (throwable) -> {
                            // On failure the view receives null before the error is shown, so
                            // onInfoDetailLoaded must handle a null entity.
                            view.onInfoDetailLoaded(null);
                            Log.v(TAG, " getInfoDetail fail");
                            showNetworkError2(throwable, R.string.network_error, view, userRepository);
                        }));
    }

    /**
     * 一键报警，上报订单编号和当前位置
     *
     * @param orderUuid 订单编号
     */
    @Override
    public void setContactPolice(String orderUuid) {
        // The address is the cached one at the moment of the call, sent with the order id. No
        // fresh location is requested.
        String callAddress = userRepository.getCurrentLocation().allAddress;
        Log.v(TAG, "setContactPolice orderUuid="+orderUuid+", callAddress="+callAddress);
        subscriptions.add(userRepository.setContactPolice(orderUuid,callAddress)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe((str) -> {
                            Log.v(TAG, " setContactPolice success str=" + str);
                        },
                        (throwable) -> {
                            Log.v(TAG, " setContactPolice fail");
                            showNetworkError2(throwable, R.string.network_error, view, userRepository);
                        }));
    }

    /**
     * 一键报警（Pool 接口），上报订单编号和当前位置
     *
     * @param orderUuid 订单编号
     */
    @Override
    public void setContactPoolPolice(String orderUuid) {
        // Same flow as setContactPolice but through the repository's pool endpoint.
        // SafeHolderBaojing chooses between the two by user type.
        String callAddress = userRepository.getCurrentLocation().allAddress;
        Log.v(TAG, "setContactPoolPolice orderUuid="+orderUuid+", callAddress="+callAddress);
        subscriptions.add(userRepository.setContactPoolPolice(orderUuid,callAddress)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe((str) -> {
                            Log.v(TAG, " setContactPoolPolice success str=" + str);
                        },
                        (throwable) -> {
                            Log.v(TAG, " setContactPoolPolice fail");
                            showNetworkError2(throwable, R.string.network_error, view, userRepository);
                        }));
    }

    /**
     * Synchronous local read. SafeHolderBaojing null-checks the result before reading its type.
     */
    @Override
    public DriverEntity getLocalUserInfo() {
        return userRepository.getUserInfoFromLocal();
    }
}
