/*
 * Wires the bill screen: initialize links a repository provider backed by AppComponent and a view
 * provider backed by BillModule into the BillPresenter factory, whose output the BillActivity
 * injector assigns on inject. Builder.build demands both setModule and setAppComponent first, or
 * it throws IllegalStateException. No provider caches, so each inject creates a new presenter and
 * fetches the repository again.
 */
package com.bravevel.driver.module.main.mine.wallet.bill.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.bill.BillContract;
import com.bravevel.driver.module.main.mine.wallet.bill.BillPresenter;
import com.bravevel.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<BillContract.View> provideBillContractViewProvider;

    private Provider<BillPresenter> billPresenterProvider;

    private MembersInjector<BillActivity> billActivityMembersInjector;

    private DaggerBillComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * This component's builder is reached through builder(), and its setters are named setModule
     * and setAppComponent.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The AppComponent is captured from the builder at initialize time; if getUserRepository
        // returns null, get throws NullPointerException rather than passing null on.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.provideBillContractViewProvider = BillModule_ProvideBillContractViewFactory.create(builder.module);

        // With the no-op members injector, the presenter gets its repository and view only through
        // its constructor.
        this.billPresenterProvider = BillPresenter_Factory.create(
                MembersInjectors.<BillPresenter>noOp(), userRepositoryProvider, provideBillContractViewProvider);

        // The activity injector holds only the presenter provider, so a presenter is built when
        // inject runs, not here.
        this.billActivityMembersInjector = BillActivity_MembersInjector.create(billPresenterProvider);
    }

    @Override
    public void inject(BillActivity activity) {
        billActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BillModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The setters already reject null, so these checks only catch a setter that was never
         * called.
         */
        public BillComponent build() {
            if (module == null) {
                throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillComponent(this);
        }

        public Builder setModule(BillModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
