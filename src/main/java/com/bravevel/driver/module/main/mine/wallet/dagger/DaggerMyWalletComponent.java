/*
 * Builds the object graph for the wallet screen. A Builder collects a MyWalletModule and an
 * AppComponent, the private constructor wires the providers in initialize, and inject gives a
 * MyWalletActivity its presenter. The duty and user repositories come from the AppComponent and
 * the view comes from the module, and all three feed the presenter factory. build needs both
 * inputs set, and initialize must create each provider before any provider that takes it.
 */
package com.bravevel.driver.module.main.mine.wallet.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.MyWalletContract;
import com.bravevel.driver.module.main.mine.wallet.MyWalletPresenter;
import com.bravevel.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
    /**
     * Each provider is assigned only in initialize, which runs once from the constructor. Later
     * providers hold references to earlier ones, so none is reassigned after construction.
     */
    private Provider<DutyRepository> dutyRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<MyWalletContract.View> myWalletViewProvider;
    private Provider<MyWalletPresenter> myWalletPresenterProvider;
    private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;
    private DaggerMyWalletComponent(Builder builder) {
        // The assert only runs when the JVM enables assertions. The constructor is private and
        // only build calls it, passing itself, so builder is not null here.
        assert builder != null;
        initialize(builder);
    }
    public static Builder builder() {
        return new Builder();
    }
    private void initialize(final Builder builder) {
        this.dutyRepositoryProvider = new Factory<DutyRepository>() {
            // The component is copied from the builder when this provider is created, so later
            // changes to the Builder do not reach it.
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public DutyRepository get() {
                return provideDutyRepository();
            }

            public DutyRepository provideDutyRepository() {
                // Asks the AppComponent on every get. A null repository throws
                // NullPointerException with this message instead of reaching the presenter.
                return Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public UserRepository get() {
                return provideUserRepository();
            }

            public UserRepository provideUserRepository() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The view comes from the module passed to the builder, and build guarantees that module
        // is non-null.
        this.myWalletViewProvider = MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.module);
        // This must come after the three providers above, because it receives them; created
        // earlier, it would be handed null references. noOp gives the presenter no field injection
        // after construction.
        this.myWalletPresenterProvider = MyWalletPresenter_Factory.create(
                MembersInjectors.noOp(), dutyRepositoryProvider, userRepositoryProvider, myWalletViewProvider);
        // Created last because it needs the presenter provider assigned just above.
        this.myWalletActivityMembersInjector = MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
    }

    @Override
    public void inject(MyWalletActivity activity) {
        myWalletActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyWalletModule module;
        private AppComponent appComponent;
        private Builder() {
        }
        public MyWalletComponent build() {
            // Both inputs are checked here. For example, calling build without module throws
            // IllegalStateException with the text "<canonical name of MyWalletModule> must be
            // set", and module is checked first when neither is set.
            if (module==null){
                throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent==null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyWalletComponent(this);
        }

        public Builder module(MyWalletModule module) {
            // A null module fails here at once with NullPointerException, not later at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
