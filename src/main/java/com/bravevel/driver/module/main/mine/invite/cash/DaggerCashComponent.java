/*
 * Dagger component that injects a CashFragment with a CashPresenter. The Builder collects a
 * CashModule, which supplies the view, and an AppComponent, which supplies the UserRepository.
 * initialize then chains these into a presenter provider and a fragment members injector. Each
 * inject call gets its presenter through CashPresenter_Factory, which builds a new one each time.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCashComponent implements CashComponent {

    private MembersInjector<CashFragment> fragmentMembersInjector;
    private Provider<CashPresenter> presenterProvider;
    private Provider<CashContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;

    private DaggerCashComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the view and repository providers must exist before
     * CashPresenter_Factory.create takes them, and the presenter provider must exist before the
     * fragment injector.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = CashModule_ProvideCashContractViewFactory.create(builder.cashModule);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Captures the AppComponent so the repository is fetched on every get rather
                    // than once here.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // Fails at once with this message if the app component returns null.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.presenterProvider =
                CashPresenter_Factory.create(
                        MembersInjectors.<CashPresenter>noOp(), viewProvider, userRepositoryProvider);
        this.fragmentMembersInjector = CashFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CashFragment mineFragment) {
        fragmentMembersInjector.injectMembers(mineFragment);
    }

    public static final class Builder {
        private CashModule cashModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both parts must be set first; a missing one throws IllegalStateException naming its
         * class, and the setters already reject null.
         */
        public CashComponent build() {
            if (cashModule == null) {
                throw new IllegalStateException(
                        CashModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCashComponent(this);
        }

        public Builder setCashModule(CashModule cashModule) {
            this.cashModule = Preconditions.checkNotNull(cashModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
