/*
 * Wires the ID card pool screen. Builder collects an IdCardPoolModule and an AppComponent, and
 * build() rejects a missing one. initialize then chains the providers: the view comes from the
 * module, the UserRepository from the app component, the presenter factory from both, and the
 * activity injector from the presenter factory. Calling inject on an IdCardPoolActivity sets its
 * presenter field through that chain.
 */
package com.bravevel.driver.module.account.idcardpool;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdCardPoolComponent implements IdCardPoolComponent {

    private Provider<IdCardPoolContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<IdCardPoolPresenter> presenterProvider;
    private MembersInjector<IdCardPoolActivity> activityMembersInjector;

    private DaggerIdCardPoolComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Providers are assigned in dependency order because the presenter factory below receives
        // viewProvider and userRepositoryProvider by reference and asserts they are non-null.
        this.viewProvider = IdCardPoolModule_ProvidIdCardPoolContractViewFactory.create(builder.module);

        this.userRepositoryProvider = new Factory<UserRepository>() {
            // The app component is captured once, but get() asks it for the repository on every
            // call, and a null answer throws instead of reaching a presenter.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                IdCardPoolPresenter_Factory.create(
                        MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

        this.activityMembersInjector =
                IdCardPoolActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(IdCardPoolActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private IdCardPoolModule module;

        private AppComponent appComponent;

        private Builder() {}

        public IdCardPoolComponent build() {
            // Both dependencies are required, and building without either one throws
            // IllegalStateException naming the missing class.
            if (module == null) {
                throw new IllegalStateException(
                        IdCardPoolModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIdCardPoolComponent(this);
        }

        public Builder module(IdCardPoolModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
