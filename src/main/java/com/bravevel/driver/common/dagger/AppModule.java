/*
 * Supplies the base bindings of the graph: the Context given at construction, an SP built from it,
 * and ten API clients. Each client is made by RetrofitUtil.getService from the interface class, a
 * base URL read from ApiConfig, and the SP. Data flows from Context to SP to each client, and
 * @Singleton keeps one of each per component.
 */
package com.bravevel.driver.common.dagger;

import android.content.Context;

import com.bravevel.driver.api.ApiConfig;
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
import com.bravevel.network.RetrofitUtil;
import com.bravevel.utils.SP;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * This Context is held for the module's whole life and returned on every request, so it stays
     * reachable as long as the component does.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * A null context passed to the constructor only shows up here, as a NullPointerException
     * thrown by the factory's null check.
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    /**
     * The Context parameter is filled from provideContext, which is the only Context binding in
     * this module.
     */
    @Provides
    @Singleton
    public SP provideSP(Context context) {
        return new SP(context);
    }


    @Provides
    @Singleton
    public DriverApi provideDriverApi(SP sp) {
        // The base URL is read once, when the client is first built, so with singleton scope later
        // changes to ApiConfig do not reach this client.
        return RetrofitUtil.getService(DriverApi.class, ApiConfig.getDriverApiUrl(), sp);
    }

    @Provides
    @Singleton
    public DriverApiCarPool provideDriverApiCarPool(SP sp) {
        return RetrofitUtil.getService(DriverApiCarPool.class, ApiConfig.getDriverApiCarPoolUrl(), sp);
    }

    @Provides
    @Singleton
    public RootCarpoolApi provideRootCarpoolApi(SP sp) {
        return RetrofitUtil.getService(RootCarpoolApi.class, ApiConfig.getRootCarpoolApiUrl(), sp);
    }

    @Provides
    @Singleton
    public OrderApi provideOrderApi(SP sp) {
        return RetrofitUtil.getService(OrderApi.class, ApiConfig.getOrderApiUrl(), sp);
    }

    @Provides
    @Singleton
    public CarpoolOrderApi provideCarpoolOrderApi(SP sp) {
        return RetrofitUtil.getService(CarpoolOrderApi.class, ApiConfig.getCarpoolOrderApiUrl(), sp);
    }

    @Provides
    @Singleton
    public CarpoolOrderApiNew provideCarpoolOrderApiNew(SP sp) {
        return RetrofitUtil.getService(CarpoolOrderApiNew.class, ApiConfig.getCarpoolOrderApiNewUrl(), sp);
    }

    @Provides
    @Singleton
    public OfflineApi provideOfflineApi(SP sp) {
        return RetrofitUtil.getService(OfflineApi.class, ApiConfig.getOfflineApiUrl(), sp);
    }

    @Provides
    @Singleton
    public RootApi provideRootApi(SP sp) {
        return RetrofitUtil.getService(RootApi.class, ApiConfig.getRootApiUrl(), sp);
    }

    @Provides
    @Singleton
    public ErrorLogApi provideErrorLogApi(SP sp) {
        return RetrofitUtil.getService(ErrorLogApi.class, ApiConfig.getErrorLogApiUrl(),sp);
    }

    @Provides
    @Singleton
    public ExclusiveCarPoolApi provideExclusiveCarPoolApi(SP sp) {
        return RetrofitUtil.getService(ExclusiveCarPoolApi.class, ApiConfig.getExclusiveCarPoolApiUrl(), sp);
    }
}
