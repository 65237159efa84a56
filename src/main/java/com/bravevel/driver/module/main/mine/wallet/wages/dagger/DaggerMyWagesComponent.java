/*
 * Assembles the wages screen's object graph. The Builder collects a MyWagesModule and an
 * AppComponent, and build() checks that both are present. initialize then chains providers: the
 * user repository from the AppComponent and the view from the module feed the MyWagesPresenter
 * factory, and that provider in turn feeds the activity's members injector. inject hands a
 * MyWagesActivity to that injector, which sets its presenter. Both setters must be called before
 * build(), and the providers are created once per component and shared by every inject call.
 */
package com.bravevel.driver.module.main.mine.wallet.wages.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesContract;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesPresenter;
import com.bravevel.driver.module.main.mine.wallet.wages.MyWagesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWagesComponent implements MyWagesComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<MyWagesContract.View> provideMyWagesContractViewProvider;

    private Provider<MyWagesPresenter> myWagesPresenterProvider;

    private MembersInjector<MyWagesActivity> myWagesActivityMembersInjector;

    private DaggerMyWagesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Looks up the repository from the AppComponent on every get() instead of caching it; a
        // null from getUserRepository throws NullPointerException with the given message.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.provideMyWagesContractViewProvider = MyWagesModule_ProvideMyWagesContractViewFactory.create(builder.module);

        // Order matters here: the presenter factory captures the two provider fields as they stand
        // at this point, so they must already be assigned above. The activity injector below in
        // turn needs this provider.
        this.myWagesPresenterProvider =
                MyWagesPresenter_Factory.create(
                        MembersInjectors.<MyWagesPresenter>noOp(),
                        userRepositoryProvider,
                        provideMyWagesContractViewProvider);

        this.myWagesActivityMembersInjector =
                MyWagesActivity_MembersInjector.create(myWagesPresenterProvider);
    }

    @Override
    public void inject(MyWagesActivity activity) {
        myWagesActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyWagesModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming whichever dependency was not set, checking
         * the module first.
         */
        public MyWagesComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyWagesModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMyWagesComponent(this);
        }

        public Builder setModule(MyWagesModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
