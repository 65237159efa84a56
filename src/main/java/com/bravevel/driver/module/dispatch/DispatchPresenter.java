/*
 * Drives the dispatch screen. bindDispatch stores a DispatchVO, shows it with the repository's
 * stored remaining distance and time, then subscribes to the default EventBus. Map events
 * afterwards replace the remaining figures, and a dispatch event of type 2 asks the view to
 * refresh. onStart and onDetach set and clear the repository's dispatch-display flag. unregister
 * must balance bindDispatch, since only bindDispatch registers this presenter.
 */
package com.bravevel.driver.module.dispatch;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.DispatchEvent;
import com.bravevel.driver.event.MapEvent;
import com.bravevel.driver.module.vo.DispatchVO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchPresenter extends BasePresenter implements DispatchContract.Presenter {
  
  DispatchContract.View view;
  UserRepository userRepository;
  DispatchRepository dispatchRepository;
  DispatchVO dispatchVo;

  @Inject
  public DispatchPresenter(
          DispatchContract.View view,
          UserRepository userRepository,
          DispatchRepository dispatchRepository) {
    this.view = view;
    this.userRepository = userRepository;
    this.dispatchRepository = dispatchRepository;
  }

  public void bindDispatch(DispatchVO dispatchVo) {
    this.dispatchVo = dispatchVo;
    this.view.showDispatch(dispatchVo);
    this.view.showRetainDistanceAndTime(dispatchRepository.getRetainDistance(), dispatchRepository.getRetainTime());
    // Registration comes last, so no event can reach the view before its initial dispatch and
    // figures are shown. Calling bindDispatch again without unregister makes EventBus throw, since
    // this subscriber is already registered.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    dispatchRepository.setIsDispatchDisplay(true);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    dispatchRepository.setIsDispatchDisplay(false);
  }

  public void unregister() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN mode delivers on the UI thread whatever thread posts, so the view calls below run there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(MapEvent event) {
    switch (event.type) {
      // 201 clears the figures by passing nulls, 202 carries a NaviInfo, 203 carries an
      // AMapNaviLocation; any other type is ignored.
      case 201:
        view.showRetainDistanceAndTime(null,null);
        break;
      case 202:
        if(event.data != null){
          // The cast assumes type 202 always carries a NaviInfo; other data would throw
          // ClassCastException.
          NaviInfo naviInfo = (NaviInfo) event.data;
          view.showRetainDistanceAndTime(naviInfo.getPathRetainDistance(),naviInfo.getPathRetainTime());
          updateNaviInfo(naviInfo);
        }
        break;
      case 203:
        if(event.data != null) {
          updateNaviLocation((AMapNaviLocation) event.data);
        }
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDispatchEvent(DispatchEvent event) {
    // Only type 2 is handled; all other dispatch events are dropped.
    switch (event.type) {
      case 2:
        view.refresh();
        break;
    }
  }

  @Override
  public LatLng getCurrentLatLng(){
      return dispatchRepository.getDispatchCurrentLatLng();
  }

  @Override
  public boolean isDebugEmulator() {
    return userRepository.getDebugEmulator();
  }

  @Override
  public void updateNaviInfo(NaviInfo naviInfo) {

  }

  @Override
  public void updateNaviLocation(AMapNaviLocation location) {

  }


  @Override
  public void stopDispatch() {

  }
}
