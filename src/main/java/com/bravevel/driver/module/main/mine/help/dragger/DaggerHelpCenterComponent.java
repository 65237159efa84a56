/*
 * Wires HelpCenterActivity to its presenter. The Builder collects a HelpCenterModule and an
 * AppComponent, and build() checks both before initialize runs. The user and analyze repositories
 * come from AppComponent and the view comes from the module. All three feed the presenter factory,
 * whose provider then feeds the activity's members injector used by inject.
 */
package com.bravevel.driver.module.main.mine.help.dragger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.help.HelpCenterActivity;
import com.bravevel.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.help.HelpCenterContract;
import com.bravevel.driver.module.main.mine.help.HelpCenterPresenter;
import com.bravevel.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<HelpCenterContract.View> viewProvider;

    private Provider<AnalyzeRepository> analyzeRepositoryProvider;

    private Provider<HelpCenterPresenter> presenterProvider;

    private MembersInjector<HelpCenterActivity> activityMembersInjector;

    private DaggerHelpCenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {

        // Each get() asks AppComponent again; a null result becomes a NullPointerException with
        // the message below instead of reaching the presenter.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.viewProvider = HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.module);


        // This copies builder.appComponent when initialize runs, the same way as the user
        // repository provider above.
        this.analyzeRepositoryProvider = new Factory<AnalyzeRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AnalyzeRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getAnalyzeRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The arguments are positional, so they must stay in the order
        // HelpCenterPresenter_Factory.create declares: user repository, view, analyze repository.
        // Each provider must be assigned before this point. The no-op injector leaves construction
        // as the presenter's only injection.
        this.presenterProvider =
                HelpCenterPresenter_Factory.create(
                        MembersInjectors.<HelpCenterPresenter>noOp(),
                        userRepositoryProvider,
                        viewProvider,
                        analyzeRepositoryProvider);

        // This must follow the presenterProvider assignment, because the injector keeps the
        // provider it receives.
        this.activityMembersInjector =
                HelpCenterActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HelpCenterActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private HelpCenterModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. Calling build() without helpCenterModule(...) throws
         * IllegalStateException naming HelpCenterModule's canonical class name.
         */
        public HelpCenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHelpCenterComponent(this);
        }

        public Builder helpCenterModule(HelpCenterModule module) {
            // A null module fails immediately with a NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
