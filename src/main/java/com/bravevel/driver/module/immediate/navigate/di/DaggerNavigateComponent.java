/*
 * Builds the object graph that gives a NavigateFragment its presenter. The Builder collects a
 * NavigateModule and an AppComponent, and build() refuses to continue unless both are set.
 * initialize then wires the providers in dependency order: the user repository comes from the
 * AppComponent and the view comes from the module. Both feed the presenter factory, and the
 * fragment injector assigns that factory's output. Each inject call reuses the providers that were
 * wired once at construction.
 */
package com.bravevel.driver.module.immediate.navigate.di;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.immediate.navigate.NavigateContract;
import com.bravevel.driver.module.immediate.navigate.NavigateFragment;
import com.bravevel.driver.module.immediate.navigate.NavigateFragment_MembersInjector;
import com.bravevel.driver.module.immediate.navigate.NavigatePresenter;
import com.bravevel.driver.module.immediate.navigate.NavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class DaggerNavigateComponent implements NavigateComponent{
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<NavigateContract.View> provideViewProvider;
    private Provider<NavigatePresenter> navigatePresenterProvider;
    private MembersInjector<NavigateFragment> navigateFragmentMembersInjector;
    private DaggerNavigateComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }
    private void initialize(final Builder builder) {
        // Adapts the AppComponent into a provider. Each get() asks the component again, and a null
        // repository is rejected with a NullPointerException carrying the message below.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent;

            {
                    // Captures the builder's AppComponent when the graph is wired, so later calls
                    // on the builder do not reach this provider.
                    this.appComponent = builder.appComponent;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }

        };
        this.provideViewProvider = NavigateModule_ProvideNavigateContractViewFactory.create(builder.module);
        // The order matters here: both providers above must exist before this factory is created.
        // The no-op injector means the presenter gets no field injection after its constructor
        // runs.
        this.navigatePresenterProvider = NavigatePresenter_Factory.create(MembersInjectors.<NavigatePresenter>noOp(), userRepositoryProvider, provideViewProvider);

        // The fragment injector pulls from the presenter provider, which is why it is created
        // last.
        this.navigateFragmentMembersInjector = NavigateFragment_MembersInjector.create(navigatePresenterProvider);
    }

    @Override
    public void inject(NavigateFragment fragment) {
        // Each call hands the fragment a presenter obtained from navigatePresenterProvider at that
        // moment.
        navigateFragmentMembersInjector.injectMembers(fragment);
    }
    public static final class Builder {
        private NavigateModule module;
        private AppComponent appComponent;
        private Builder() {
        }

        public NavigateComponent build() {
            // Both checks run before construction, so a missing module or AppComponent fails here
            // with an IllegalStateException and not later inside a provider.
            if (module == null) {
                throw new IllegalStateException(NavigateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNavigateComponent(this);
        }

        public Builder module(NavigateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
