/*
 * Wires the rules screen: the AppComponent-backed repository provider and the RulesActivityModule
 * view provider feed RulesPresenter_Factory, and the resulting provider backs the injector that
 * inject runs on a RulesActivity. build refuses to run until both rulesActivityModule and
 * appComponent have been called. None of the providers caches, so each injection creates a new
 * RulesPresenter.
 */
package com.bravevel.driver.module.main.mine.wallet.rules.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesActivity;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesContract;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesPresenter;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<RulesContract.View> viewProvider;

    private Provider<RulesPresenter> rulesPresenterProvider;

    private MembersInjector<RulesActivity> rulesActivityMembersInjector;

    private DaggerRulesActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The AppComponent is read from the builder once, during initialize; a null from
        // getUserRepository throws NullPointerException at get instead of reaching the presenter.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The view comes back from the module on every get, always the same instance the module
        // was constructed with.
        this.viewProvider = RulesActivityModule_ProvideRulesContractViewFactory.create(builder.module);

        // The no-op members injector leaves the constructor as the only way the presenter gets its
        // repository and view.
        this.rulesPresenterProvider = RulesPresenter_Factory.create(
                MembersInjectors.<RulesPresenter>noOp(), userRepositoryProvider, viewProvider);

        this.rulesActivityMembersInjector = RulesActivity_MembersInjector.create(rulesPresenterProvider);
    }

    @Override
    public void inject(RulesActivity rulesActivity) {
        // Nothing is created until this call; the presenter is built inside it.
        rulesActivityMembersInjector.injectMembers(rulesActivity);
    }

    public static final class Builder {
        private RulesActivityModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null arguments are already rejected by the setters, so these checks fire only when a
         * setter was skipped; call order does not matter.
         */
        public RulesActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(RulesActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRulesActivityComponent(this);
        }

        public Builder rulesActivityModule(RulesActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
