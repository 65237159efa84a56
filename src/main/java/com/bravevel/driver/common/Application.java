/*
 * Entry point of the process. On creation it records itself as the global Context, discards any
 * earlier AppComponent and sets up Hawk and LitePal storage. It then injects sp and userRepository
 * from a newly built component and starts the sound service. getAppComponent builds the component
 * lazily around the stored instance, so instance must be set before the first call, as onCreate
 * does.
 */
package com.bravevel.driver.common;

import android.content.Context;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.common.dagger.AppModule;
import com.bravevel.driver.common.dagger.DaggerAppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.utils.SP;
import com.orhanobut.hawk.Hawk;

import org.litepal.LitePal;

import javax.inject.Inject;

/**
 * 应用入口：初始化存储（Hawk、LitePal）和提示音服务，持有全局唯一的 AppComponent
 */
public class Application extends android.app.Application {

    private static Application instance;
    private static AppComponent appComponent;

    @Inject
    SP sp;
    @Inject
    UserRepository userRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 每个 Application 用自己的 AppComponent（它的单例都持有这个 Context）
        appComponent = null;
        Hawk.init(this).build();
        LitePal.initialize(this);
        getAppComponent().injectApplication(this);
        SoundUtils.getInstance().startAndBind(this);
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 整个应用只建一个 AppComponent（见 DaggerAppComponent），第一次调用时创建
     */
    public static synchronized AppComponent getAppComponent() {
        // synchronized, so two threads calling at the same moment cannot each build their own
        // component; only the first call after a reset builds one.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(instance))
                    .build();
        }
        return appComponent;
    }
}
