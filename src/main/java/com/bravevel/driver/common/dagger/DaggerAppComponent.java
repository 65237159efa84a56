/*
 * Builds and holds the application's object graph for Dagger. A Builder receives an AppModule, the
 * private constructor runs initialize once, and initialize wires the Provider and MembersInjector
 * fields in dependency order, so each one is created after the providers it is handed. The getter
 * methods hand out repositories and managers from those providers. The inject methods fill the
 * injected fields of activities, fragments, services, a receiver, the Application and ParseUtils
 * that were constructed elsewhere. Providers wrapped in DoubleCheck cache their first instance, so
 * every getter and injector sharing such a provider field sees one object per component instance.
 */
package com.bravevel.driver.common.dagger;

import android.content.Context;

import com.bravevel.driver.api.CarpoolOrderApi;
import com.bravevel.driver.api.CarpoolOrderApiNew;
import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.driver.api.OfflineApi;
import com.bravevel.driver.api.OrderApi;
import com.bravevel.driver.api.RootApi;
import com.bravevel.driver.api.RootCarpoolApi;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.Application_MembersInjector;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.configurl.ParseUtils_MembersInjector;
import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.address.AddressRepository_Factory;
import com.bravevel.driver.data.address.local.AddressLocalSource;
import com.bravevel.driver.data.address.local.AddressLocalSource_Factory;
import com.bravevel.driver.data.address.local.AddressLocalSource_MembersInjector;
import com.bravevel.driver.data.address.remote.AddressRemoteSource;
import com.bravevel.driver.data.address.remote.AddressRemoteSource_Factory;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.analyze.AnalyzeRepository_Factory;
import com.bravevel.driver.data.carpoolOrder.CarpoolOrderRepository;
import com.bravevel.driver.data.carpoolOrder.CarpoolOrderRepository_Factory;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.dispatch.DispatchRepository_Factory;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.duty.DutyRepository_Factory;
import com.bravevel.driver.data.duty.local.DutyLocalSource;
import com.bravevel.driver.data.duty.local.DutyLocalSource_Factory;
import com.bravevel.driver.data.duty.remote.DutyRemoteSource;
import com.bravevel.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.homemanager.HomeUIManager_Factory;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.location.AMapManager_Factory;
import com.bravevel.driver.data.location.AMapManager_MembersInjector;
import com.bravevel.driver.data.location.LocationRepository;
import com.bravevel.driver.data.location.LocationRepository_Factory;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.message.MessageRepository_Factory;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.offline.OfflineRepository_Factory;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.order.OrderRepository_Factory;
import com.bravevel.driver.data.order.local.OrderLocalSource_Factory;
import com.bravevel.driver.data.order.remote.OrderRemoteSource;
import com.bravevel.driver.data.order.remote.OrderRemoteSource_Factory;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.data.user.UserRepository_Factory;
import com.bravevel.driver.data.user.local.UserLocalSource;
import com.bravevel.driver.data.user.local.UserLocalSource_Factory;
import com.bravevel.driver.data.user.remote.UserRemoteSource;
import com.bravevel.driver.data.user.remote.UserRemoteSource_Factory;
import com.bravevel.driver.module.account.firstlogin.FirstLoginActivity;
import com.bravevel.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.bravevel.driver.module.account.newpwd.InnerNewPwdActivity;
import com.bravevel.driver.module.account.newpwd.InnerNewPwdActivity_MembersInjector;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;
import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity_MembersInjector;
import com.bravevel.driver.module.amap.AMapFragment;
import com.bravevel.driver.module.amap.AMapFragment_MembersInjector;
import com.bravevel.driver.module.amap.AMapPositionActivity;
import com.bravevel.driver.module.amap.AMapPositionActivity_MembersInjector;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.bravevel.driver.module.amap.navi.SingleRouteCalculateActivity_MembersInjector;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.carpool.CarpoolActivity_MembersInjector;
import com.bravevel.driver.module.guide.GuideActivity;
import com.bravevel.driver.module.guide.GuideActivity_MembersInjector;
import com.bravevel.driver.module.launch.LaunchActivity;
import com.bravevel.driver.module.launch.LaunchActivity_MembersInjector;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.MainActivity_MembersInjector;
import com.bravevel.driver.module.main.debug.DebugMessageFragment;
import com.bravevel.driver.module.main.debug.DebugMessageFragment_MembersInjector;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.bravevel.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.bravevel.driver.module.mainpool.routecode.RouteCodeActivity;
import com.bravevel.driver.module.mainpool.routecode.RouteCodeActivity_MembersInjector;
import com.bravevel.driver.module.report.ReportActivity;
import com.bravevel.driver.module.report.ReportActivity_MembersInjector;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.SocketService_MembersInjector;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.socket.point.PointSocketService_MembersInjector;
import com.bravevel.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by delegating each getter to a provider field and each inject method to
 * a MembersInjector field. All of these fields are assigned once in initialize and never
 * reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each injector stores the providers passed to it at creation and pulls from them on every
     * injectMembers call. An injector created before its providers were assigned would capture
     * null references, which is why initialize assigns these after the providers.
     */
    private MembersInjector<Application> applicationMembersInjector;

    private MembersInjector<LaunchActivity> launchActivityMembersInjector;

    private MembersInjector<GuideActivity> guideActivityMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<CarpoolActivity> carpoolActivityMembersInjector;

    private MembersInjector<SystemVolumeRceiver> systemVolumeReceiverMembersInjector;

    private MembersInjector<SocketService> socketServiceMembersInjector;

    private MembersInjector<PointSocketService> pointSocketServiceMembersInjector;

    private MembersInjector<ParseUtils> parseUtilsMembersInjector;

    private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

    private MembersInjector<InnerOldPwdActivity> innerOldPwdActivityMembersInjector;

    private MembersInjector<InnerNewPwdActivity> innerNewPwdActivityMembersInjector;

    private MembersInjector<DebugMessageFragment> debugMessageFragmentMembersInjector;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private MembersInjector<AMapPositionActivity> aMapPositionActivityMembersInjector;

    private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

    private MembersInjector<SingleRouteCalculateActivity> singleRouteCalculateActivityMembersInjector;

    private MembersInjector<ReportActivity> reportActivityMembersInjector;

    private MembersInjector<RouteCodeActivity> routeCodeActivityMembersInjector;

    /**
     * No inject method uses this injector. initialize passes it to AMapManager_Factory, so the
     * AMapManager that factory builds also gets its injected fields filled from spProvider.
     */
    private MembersInjector<AMapManager> aMapManagerMembersInjector;

    /**
     * Used the same way as the AMapManager injector: it is handed to AddressLocalSource_Factory
     * rather than exposed through an inject method.
     */
    private MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;

    /**
     * Root of the graph, supplied by AppModule and cached. spProvider, UserRemoteSource,
     * AMapManager and HomeUIManager take it directly; the API providers depend on it through SP.
     */
    private Provider<Context> contextProvider;

    /**
     * Passed to most factories and injectors in initialize. Because it is a DoubleCheck provider,
     * all of them receive the same SP instance.
     */
    private Provider<SP> spProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Assigned without DoubleCheck, so each get() builds a new UserLocalSource. In this component
     * it is passed only to the cached UserRepository factory.
     */
    private Provider<UserLocalSource> userLocalSourceProvider;

    private Provider<DriverApi> driverApiProvider;

    private Provider<RootApi> rootApiProvider;

    private Provider<DriverApiCarPool> driverApiCarPoolProvider;

    private Provider<RootCarpoolApi> rootCarpoolApiProvider;

    private Provider<ExclusiveCarPoolApi> exclusiveCarPoolApiProvider;

    private Provider<ErrorLogApi> errorLogApiProvider;

    /**
     * Also uncached and consumed only by the UserRepository factory. The six API providers it
     * takes are cached, so every UserRemoteSource built shares the same API instances.
     */
    private Provider<UserRemoteSource> userRemoteSourceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Like the user sources, the duty sources are plain factories with no caching; only the
     * DutyRepository provider that consumes them is cached.
     */
    private Provider<DutyLocalSource> dutyLocalSourceProvider;

    private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    private Provider<OrderApi> orderApiProvider;

    /**
     * Uncached, and consumed only by the cached OrderRepository provider. It shares the cached
     * order, carpool and error log APIs and the UserRepository.
     */
    private Provider<OrderRemoteSource> orderRemoteSourceProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<CarpoolOrderApi> carpoolOrderApiProvider;

    private Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

    private Provider<CarpoolOrderRepository> carpoolOrderRepositoryProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<AnalyzeRepository> analyzeRepositoryProvider;

    private Provider<DispatchRepository> dispatchRepositoryProvider;

    private Provider<OfflineApi> offlineApiProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<AMapManager> aMapManagerProvider;

    private Provider<AddressLocalSource> addressLocalSourceProvider;

    private Provider<AddressRemoteSource> addressRemoteSourceProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<HomeUIManager> homeUIManagerProvider;

    /**
     * Reached only through Builder.build, which has already checked that appModule is set. All
     * wiring happens in initialize, so no graph object is created here; cached providers build
     * their instance on the first get().
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for creating the component. The returned Builder must receive setAppModule
     * before build, or build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider and injector field, each one before any statement that passes it on.
     * A Java field read before its assignment yields null, and the factory or injector would keep
     * that null. For example, contextProvider comes first because spProvider's factory takes it,
     * and spProvider precedes the API providers. userRepositoryProvider precedes
     * dutyRemoteSourceProvider, orderRemoteSourceProvider and the injectors. No statement here
     * calls get(), so the real objects are built only when a getter or injector first asks.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes with double-checked locking. The first get() runs
        // AppModule's context method, and later calls from any thread return that same object.
        this.contextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // Needs contextProvider already assigned. The SP it yields is then handed to every API
        // provider created from AppModule below.
        this.spProvider =
                DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, contextProvider));

        this.locationRepositoryProvider =
                DoubleCheck.provider(LocationRepository_Factory.create(spProvider));

        this.userLocalSourceProvider = UserLocalSource_Factory.create(spProvider);

        this.driverApiProvider =
                DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.appModule, spProvider));

        this.rootApiProvider =
                DoubleCheck.provider(AppModule_ProvideRootApiFactory.create(builder.appModule, spProvider));

        this.driverApiCarPoolProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDriverApiCarPoolFactory.create(builder.appModule, spProvider));

        this.rootCarpoolApiProvider =
                DoubleCheck.provider(AppModule_ProvideCarPoolApiFactory.create(builder.appModule, spProvider));

        this.exclusiveCarPoolApiProvider =
                DoubleCheck.provider(
                        AppModule_ProvideExclusiveCarPoolApiFactory.create(builder.appModule, spProvider));

        this.errorLogApiProvider =
                DoubleCheck.provider(AppModule_ProvideErrorLogApiFactory.create(builder.appModule, spProvider));

        this.userRemoteSourceProvider =
                UserRemoteSource_Factory.create(
                        driverApiProvider,
                        rootApiProvider,
                        driverApiCarPoolProvider,
                        rootCarpoolApiProvider,
                        exclusiveCarPoolApiProvider,
                        errorLogApiProvider,
                        contextProvider,
                        spProvider);

        // Cached so that the many consumers below share one UserRepository: repositories, both
        // socket services and most activities. It receives some API providers directly as well as
        // through the remote source.
        this.userRepositoryProvider =
                DoubleCheck.provider(
                        UserRepository_Factory.create(
                                userLocalSourceProvider,
                                userRemoteSourceProvider,
                                spProvider,
                                driverApiProvider,
                                driverApiCarPoolProvider,
                                exclusiveCarPoolApiProvider));

        this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(spProvider);

        // Takes userRepositoryProvider, so it must stay below the assignment of that field.
        this.dutyRemoteSourceProvider =
                DutyRemoteSource_Factory.create(
                        driverApiProvider, userRepositoryProvider, driverApiCarPoolProvider);

        this.dutyRepositoryProvider =
                DoubleCheck.provider(
                        DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

        this.orderApiProvider =
                DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.appModule, spProvider));

        this.orderRemoteSourceProvider =
                OrderRemoteSource_Factory.create(
                        orderApiProvider,
                        driverApiCarPoolProvider,
                        userRepositoryProvider,
                        errorLogApiProvider);

        // OrderLocalSource_Factory.create() takes no dependencies and is passed inline, with no
        // field or DoubleCheck of its own. Only the order repository factory holds it.
        this.orderRepositoryProvider =
                DoubleCheck.provider(
                        OrderRepository_Factory.create(
                                OrderLocalSource_Factory.create(), orderRemoteSourceProvider));

        this.carpoolOrderApiProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarpoolOrderApiFactory.create(builder.appModule, spProvider));

        this.carpoolOrderApiNewProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarpoolOrderApiNewFactory.create(builder.appModule, spProvider));

        // Carpool orders draw on both the CarpoolOrderApi and CarpoolOrderApiNew providers, each
        // cached separately.
        this.carpoolOrderRepositoryProvider =
                DoubleCheck.provider(
                        CarpoolOrderRepository_Factory.create(carpoolOrderApiProvider, carpoolOrderApiNewProvider));

        this.messageRepositoryProvider =
                DoubleCheck.provider(
                        MessageRepository_Factory.create(
                                userRepositoryProvider));

        this.analyzeRepositoryProvider =
                DoubleCheck.provider(
                        AnalyzeRepository_Factory.create(
                                driverApiProvider, spProvider));

        // Takes the cached user and order repositories, so it must follow both.
        // SingleRouteCalculateActivity and both socket services reach it through this provider.
        this.dispatchRepositoryProvider =
                DoubleCheck.provider(
                        DispatchRepository_Factory.create(
                                userRepositoryProvider,
                                orderRepositoryProvider));

        this.offlineApiProvider =
                DoubleCheck.provider(AppModule_ProvideOfflineApiFactory.create(builder.appModule, spProvider));

        this.offlineRepositoryProvider =
                DoubleCheck.provider(
                        OfflineRepository_Factory.create(userRepositoryProvider, offlineApiProvider, spProvider));

        // Created before aMapManagerProvider because AMapManager_Factory takes it. When the cached
        // manager is first built, the factory constructs it with the context and then fills its
        // injected fields from spProvider.
        this.aMapManagerMembersInjector = AMapManager_MembersInjector.create(spProvider);

        this.aMapManagerProvider =
                DoubleCheck.provider(AMapManager_Factory.create(aMapManagerMembersInjector, contextProvider));

        // Same pattern as AMapManager. The injector is passed into the factory so the cached
        // AddressLocalSource gets its injected fields, alongside the SP provider given to the
        // factory directly.
        this.addressLocalSourceMembersInjector = AddressLocalSource_MembersInjector.create(spProvider);

        this.addressLocalSourceProvider =
                DoubleCheck.provider(
                        AddressLocalSource_Factory.create(addressLocalSourceMembersInjector, spProvider));

        // Takes no dependencies but is still wrapped in DoubleCheck, so every get() returns one
        // remote source.
        this.addressRemoteSourceProvider = DoubleCheck.provider(AddressRemoteSource_Factory.create());

        // Combines both address sources with the map manager, so it must follow all three of those
        // assignments.
        this.addressRepositoryProvider =
                DoubleCheck.provider(
                        AddressRepository_Factory.create(
                                addressLocalSourceProvider, addressRemoteSourceProvider, aMapManagerProvider));

        // Assigned last among the providers because it needs the address repository, which in turn
        // needs the map manager and both address sources.
        this.homeUIManagerProvider =
                DoubleCheck.provider(
                        HomeUIManager_Factory.create(
                                contextProvider, addressRepositoryProvider, orderRepositoryProvider));

        // Injectors start here. Each only stores providers; the objects it hands over are produced
        // when injectMembers runs.
        this.applicationMembersInjector =
                Application_MembersInjector.create(spProvider, userRepositoryProvider);

        this.launchActivityMembersInjector =
                LaunchActivity_MembersInjector.create(spProvider, userRepositoryProvider);

        this.guideActivityMembersInjector =
                GuideActivity_MembersInjector.create(spProvider, userRepositoryProvider);

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(userRepositoryProvider);

        this.carpoolActivityMembersInjector =
                CarpoolActivity_MembersInjector.create(
                        userRepositoryProvider, orderRepositoryProvider, spProvider);

        this.systemVolumeReceiverMembersInjector =
                SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

        // The socket service and the point socket service receive the same seven providers in the
        // same order. Both services therefore see identical cached repository and SP instances.
        this.socketServiceMembersInjector =
                SocketService_MembersInjector.create(
                        userRepositoryProvider,
                        dutyRepositoryProvider,
                        messageRepositoryProvider,
                        dispatchRepositoryProvider,
                        offlineRepositoryProvider,
                        analyzeRepositoryProvider,
                        spProvider);

       this.pointSocketServiceMembersInjector=
            PointSocketService_MembersInjector.create(userRepositoryProvider,
                    dutyRepositoryProvider,
                    messageRepositoryProvider,
                    dispatchRepositoryProvider,
                    offlineRepositoryProvider,
                    analyzeRepositoryProvider,
                    spProvider);

        this.parseUtilsMembersInjector = ParseUtils_MembersInjector.create(spProvider);

        this.firstLoginActivityMembersInjector =
                FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

        this.innerOldPwdActivityMembersInjector =
                InnerOldPwdActivity_MembersInjector.create(userRepositoryProvider);

        this.innerNewPwdActivityMembersInjector =
                InnerNewPwdActivity_MembersInjector.create(userRepositoryProvider);

        this.debugMessageFragmentMembersInjector =
                DebugMessageFragment_MembersInjector.create(messageRepositoryProvider);

        this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(userRepositoryProvider);

        this.aMapPositionActivityMembersInjector =
                AMapPositionActivity_MembersInjector.create(userRepositoryProvider);

        this.aMapFragmentMembersInjector = AMapFragment_MembersInjector.create(userRepositoryProvider);

        this.singleRouteCalculateActivityMembersInjector =
                SingleRouteCalculateActivity_MembersInjector.create(dispatchRepositoryProvider);

        this.reportActivityMembersInjector = ReportActivity_MembersInjector.create(userRepositoryProvider);

        this.routeCodeActivityMembersInjector =
                RouteCodeActivity_MembersInjector.create(spProvider, userRepositoryProvider);

    }

    /**
     * Returns the single LocationRepository of this component, built from the cached SP on the
     * first call. A separately built DaggerAppComponent would have its own instance.
     */
    @Override
    public LocationRepository getLocationRepository() {
        return locationRepositoryProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    /**
     * Example: a first call builds a DutyRepository from a fresh DutyLocalSource and
     * DutyRemoteSource. The remote source gets the cached DriverApi, DriverApiCarPool and
     * UserRepository. A second call returns the same DutyRepository without invoking either source
     * factory again.
     */
    @Override
    public DutyRepository getDutyRepository() {
        return dutyRepositoryProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
        return orderRepositoryProvider.get();
    }

    @Override
    public CarpoolOrderRepository getCarpoolOrderRepository() {
        return carpoolOrderRepositoryProvider.get();
    }

    @Override
    public MessageRepository getMessageRepository() {
        return messageRepositoryProvider.get();
    }

    @Override
    public AnalyzeRepository getAnalyzeRepository() {
        return analyzeRepositoryProvider.get();
    }

    @Override
    public DispatchRepository getDispatchRepository() {
        return dispatchRepositoryProvider.get();
    }

    @Override
    public OfflineRepository getOfflineRepository() {
        return offlineRepositoryProvider.get();
    }

    /**
     * The same cached AMapManager is also handed to AddressRepository, so callers here and the
     * address repository work with one manager object.
     */
    @Override
    public AMapManager getAMapManager() {
        return aMapManagerProvider.get();
    }

    @Override
    public AddressRepository getAddressRepository() {
        return addressRepositoryProvider.get();
    }

    @Override
    public HomeUIManager getHomeUIManager() {
        return homeUIManagerProvider.get();
    }

    /**
     * Fills the Application's injected fields with SP and the cached UserRepository. The
     * Application must already exist; calling again hands over the same cached instances.
     */
    @Override
    public void injectApplication(Application application) {
        applicationMembersInjector.injectMembers(application);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity activity) {
        launchActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectGuideActivity(GuideActivity activity) {
        guideActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectCarpoolActivity(CarpoolActivity activity) {
        carpoolActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSystemVolumeRceiver(SystemVolumeRceiver receiver) {
        systemVolumeReceiverMembersInjector.injectMembers(receiver);
    }

    /**
     * All injected objects come from cached providers. A service injected twice, or alongside
     * PointSocketService, therefore gets the same repository objects.
     */
    @Override
    public void injectSocketService(SocketService service) {
        socketServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void injectPointSocketService(PointSocketService service) {
        pointSocketServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void injectParseUtils(ParseUtils parseUtils) {
        parseUtilsMembersInjector.injectMembers(parseUtils);
    }

    @Override
    public void injectFirstLoginActivity(FirstLoginActivity activity) {
        firstLoginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectInnerOldPwdActivity(InnerOldPwdActivity activity) {
        innerOldPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectInnerNewPwdActivity(InnerNewPwdActivity activity) {
        innerNewPwdActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only the message repository is handed to this fragment. Its first use anywhere builds
     * MessageRepository, which pulls the cached UserRepository.
     */
    @Override
    public void injectDebugMessageFragment(DebugMessageFragment fragment) {
        debugMessageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectAboutActivity(AboutActivity activity) {
        aboutActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAMapPositionActivity(AMapPositionActivity activity) {
        aMapPositionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAMapFragment(AMapFragment fragment) {
        aMapFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Receives the DispatchRepository, whose first construction pulls the cached user and order
     * repositories.
     */
    @Override
    public void injectSingleRouteCalculateActivity(SingleRouteCalculateActivity activity) {
        singleRouteCalculateActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectReportActivity(ReportActivity activity) {
        reportActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRouteCodeActivity(RouteCodeActivity activity) {
        routeCodeActivityMembersInjector.injectMembers(activity);
    }


    /**
     * Collects the AppModule that every module-backed provider in initialize reads. The module is
     * passed into the factories while the component is constructed, so setting it again afterwards
     * leaves an existing component unchanged.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming AppModule when setAppModule was never
         * called. Each call builds a separate component with its own cached instances.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null module is
         * rejected here rather than at build. Returns this for chaining; a later call replaces the
         * stored module.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
