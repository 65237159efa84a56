/*
 * Builds the dependency graph that fills a SelectCarActivity. The Builder collects a
 * SelectCarModule and an AppComponent, and build refuses to go on without both. initialize then
 * wires providers for the view and the user repository, feeds them to the presenter factory, and
 * wraps that in the activity's members injector. inject hands each activity to that injector. The
 * view and user repository providers read their source again on every get rather than keeping a
 * value.
 */
package com.bravevel.driver.module.car.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.car.SelectCarActivity_MembersInjector;
import com.bravevel.driver.module.car.SelectCarContract;
import com.bravevel.driver.module.car.SelectCarPresenter;
import com.bravevel.driver.module.car.SelectCarPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCarComponent implements SelectCarComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SelectCarContract.View> viewProvider;

    private Provider<SelectCarPresenter> selectCarPresenterProvider;

    private MembersInjector<SelectCarActivity> selectCarActivityMembersInjector;

    /**
     * Reached only through Builder.build, which has already rejected a missing module or
     * component, so initialize can read both builder fields.
     */
    private DaggerSelectCarComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: the view and user repository providers must exist before the presenter
     * factory takes them, and the presenter provider before the members injector. Reordering would
     * hand null providers along.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = SelectCarModule_ProvideViewFactory.create(builder.module);

        // Adapts the AppComponent dependency to a Provider by copying the builder's component into
        // its own field. Each get calls getUserRepository again, and a null result throws
        // NullPointerException with the message below instead of reaching the presenter.
        this.userRepositoryProvider = new Factory<UserRepository>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // MembersInjectors.noOp gives the presenter no field injection, so it gets only its
        // constructor arguments from the view and user repository providers.
        this.selectCarPresenterProvider = SelectCarPresenter_Factory.create(
                MembersInjectors.noOp(),
                viewProvider,
                userRepositoryProvider);

        this.selectCarActivityMembersInjector =
                SelectCarActivity_MembersInjector.create(selectCarPresenterProvider);
    }

    @Override
    public void inject(SelectCarActivity activity) {
        selectCarActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SelectCarModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. For example, builder().setModule(m).build() without
         * setAppComponent throws IllegalStateException naming AppComponent's canonical class name.
         */
        public SelectCarComponent build() {
            if (module == null) {
                throw new IllegalStateException(SelectCarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectCarComponent(this);
        }

        /**
         * checkNotNull rejects a null module at once with NullPointerException, so the failure
         * shows here rather than later in build. setAppComponent does the same.
         */
        public Builder setModule(SelectCarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
