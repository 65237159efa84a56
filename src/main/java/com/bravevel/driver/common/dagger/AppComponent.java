/*
 * Defines the application-wide object graph whose bindings come from AppModule. The inject methods
 * fill the @Inject members of the Application, ParseUtils, activities, fragments, services and a
 * receiver. The getters hand out repositories and managers to code that is not itself injected.
 * Because the component is @Singleton, it keeps one instance per component of each @Singleton
 * binding, so every target shares the same API clients and SP. The component has to be built with
 * an AppModule that holds a Context, since that module has no no-arg constructor.
 */
package com.bravevel.driver.common.dagger;

import com.bravevel.driver.common.Application;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.carpoolOrder.CarpoolOrderRepository;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.location.LocationRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.account.firstlogin.FirstLoginActivity;
import com.bravevel.driver.module.account.newpwd.InnerNewPwdActivity;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.amap.AMapPositionActivity;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.guide.GuideActivity;
import com.bravevel.driver.module.launch.LaunchActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.debug.DebugMessageFragment;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity;
import com.bravevel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.bravevel.driver.module.mainpool.routecode.RouteCodeActivity;
import com.bravevel.driver.module.report.ReportActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void injectApplication(Application application);
    void injectParseUtils(ParseUtils parseUtils);

    ///////////////////////////////////////////////////////////////////////////
    // 账号
    ///////////////////////////////////////////////////////////////////////////
    void injectFirstLoginActivity(FirstLoginActivity activity);
    void injectInnerNewPwdActivity(InnerNewPwdActivity activity);
    void injectInnerOldPwdActivity(InnerOldPwdActivity activity);
    ///////////////////////////////////////////////////////////////////////////
    // 地图
    ///////////////////////////////////////////////////////////////////////////
    void injectAMapFragment(AMapFragment fragment);
    void injectAMapPositionActivity(AMapPositionActivity activity);
    void injectSingleRouteCalculateActivity(SingleRouteCalculateActivity activity);

    ///////////////////////////////////////////////////////////////////////////
    // 跑单（合乘）
    ///////////////////////////////////////////////////////////////////////////
    void injectCarpoolActivity(CarpoolActivity activity);

    void injectGuideActivity(GuideActivity activity);
    void injectLaunchActivity(LaunchActivity activity);
    void injectMainActivity(MainActivity activity);
    void injectDebugMessageFragment(DebugMessageFragment fragment);
    void injectAboutActivity(AboutActivity activity);
    void injectSystemVolumeRceiver(SystemVolumeRceiver receiver);

    void injectRouteCodeActivity(RouteCodeActivity activity);

    void injectReportActivity(ReportActivity activity);

    /////////////////////////////////////////////////////////////////////////////
    // socket相关
    ////////////////////////////////////////////////////////////////////////////
    void injectSocketService(SocketService service);

    void injectPointSocketService(PointSocketService service);

    /**
     * These provision methods resolve their type on every call. None of these types is bound in
     * AppModule, so Dagger builds each one through the type's own injectable constructor. Whether
     * repeated calls return the same object depends on that type's own scope.
     */
    UserRepository getUserRepository();
    DutyRepository getDutyRepository();
    OrderRepository getOrderRepository();
    CarpoolOrderRepository getCarpoolOrderRepository();
    MessageRepository getMessageRepository();
    AnalyzeRepository getAnalyzeRepository();
    DispatchRepository getDispatchRepository();
    OfflineRepository getOfflineRepository();
    AMapManager getAMapManager();
    AddressRepository getAddressRepository();
    HomeUIManager getHomeUIManager();

    LocationRepository getLocationRepository();

}
