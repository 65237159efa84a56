/*
 * Wires ListenerCheckActivity to its presenter. The Builder collects a ListenerCheckModule and an
 * AppComponent, and build() checks both before initialize runs. initialize chains the providers:
 * the module supplies the view, AppComponent supplies the user and duty repositories, those three
 * feed the presenter factory, and the presenter provider feeds the activity's members injector.
 * inject then fills the activity through that chain.
 */
package com.bravevel.driver.module.main.mine.help.check.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckActivity;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckContract;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckPresenter;
import com.bravevel.driver.module.main.mine.help.check.ListenerCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerListenerCheckComponent implements ListenerCheckComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ListenerCheckContract.View> viewProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    private Provider<ListenerCheckPresenter> presenterProvider;

    private MembersInjector<ListenerCheckActivity> activityMembersInjector;

    private DaggerListenerCheckComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {

        this.viewProvider = ListenerCheckModule_ProvideViewFactory.create(builder.module);


        // Each get() asks AppComponent again instead of caching. A null result becomes a
        // NullPointerException with the message below, so null never reaches the presenter.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The AppComponent reference is copied when initialize runs, so later changes
                    // to the Builder do not reach this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dutyRepositoryProvider =
                new Factory<DutyRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DutyRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDutyRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The three providers must be assigned before this call, because create stores them as
        // given. The no-op members injector means construction is the only injection the presenter
        // gets.
        this.presenterProvider =
                ListenerCheckPresenter_Factory.create(
                        MembersInjectors.<ListenerCheckPresenter>noOp(),
                        viewProvider,
                        userRepositoryProvider,
                        dutyRepositoryProvider);

        // This must come after presenterProvider is set, because the injector keeps the provider
        // it receives.
        this.activityMembersInjector =
                ListenerCheckActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ListenerCheckActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ListenerCheckModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. For example, builder().appComponent(c).build() without
         * module(...) throws IllegalStateException naming ListenerCheckModule's canonical class
         * name.
         */
        public ListenerCheckComponent build() {
            if (module == null) {
                throw new IllegalStateException(ListenerCheckModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerListenerCheckComponent(this);
        }

        public Builder module(ListenerCheckModule module) {
            // A null module fails here at once with a NullPointerException, not later at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
