/*
 * Presenter for the navigate screen. It returns the current location from UserRepository and turns
 * map events that carry navigation info into progress updates on the view. Both collaborators
 * arrive through the injected constructor.
 */
package com.bravevel.driver.module.immediate.navigate;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航
 *
 */

public class NavigatePresenter extends BasePresenter implements NavigateContract.Presenter {
    UserRepository userRepository;
    NavigateContract.View view;

    @Inject
    public NavigatePresenter(UserRepository userRepository, NavigateContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public LatLng getLocation() {
        // May return null; every caller in NavigateFragment checks for null before using the
        // result.
        return userRepository.getLatLng();
    }

    /**
     * Runs on the main thread, so showProgress can update widgets directly. Only event type 202 is
     * acted on, and only with non-null data, which is cast to NaviInfo; any other type passes
     * through the switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 202:
                Log.v("", "postNaviInfo onGoing onMapEvent event.data=" + event.data);
                if (event.data != null) {
                    NaviInfo naviInfo = (NaviInfo) event.data;
                    int distance = naviInfo.getPathRetainDistance();
                    int leftTime = naviInfo.getPathRetainTime();
                    view.showProgress(distance, leftTime);
                }
                break;
        }
    }
}
