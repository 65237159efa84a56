/*
 * Wires the Volume screen: initialize chains four providers so that inject hands VolumeActivity a
 * presenter built from the AppComponent's UserRepository and the view held by VolumeModule. The
 * builder must receive both a VolumeModule and an AppComponent before build, or build throws
 * IllegalStateException. None of the providers caches, so every injection constructs a new
 * VolumePresenter and asks AppComponent for the repository again.
 */
package com.bravevel.driver.module.main.mine.setting.volume.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.setting.volume.VolumeContract;
import com.bravevel.driver.module.main.mine.setting.volume.VolumePresenter;
import com.bravevel.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Volume graph: the repository from AppComponent and the view from the module feed a
 * new presenter, which is then put into the activity.
 */
public final class DaggerVolumeComponent implements VolumeComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<VolumeContract.View> viewProvider;
    private Provider<VolumePresenter> volumePresenterProvider;
    private MembersInjector<VolumeActivity> volumeActivityMembersInjector;

    private DaggerVolumeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The AppComponent is copied out of the builder when initialize runs, so later changes to
        // the builder do not reach this graph; a null repository from getUserRepository fails at
        // get with NullPointerException.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

        // With the no-op members injector, the presenter receives its dependencies only through
        // its constructor, the repository first and the view second.
        this.volumePresenterProvider = VolumePresenter_Factory.create(
                MembersInjectors.<VolumePresenter>noOp(), userRepositoryProvider, viewProvider);

        // This injector is the only one inject uses, and each call pulls a fresh presenter from
        // the provider above.
        this.volumeActivityMembersInjector = VolumeActivity_MembersInjector.create(volumePresenterProvider);
    }

    @Override
    public void inject(VolumeActivity activity) {
        volumeActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private VolumeModule volumeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The setters may be called in either order, and they already reject null, so these checks
         * only catch a setter that was never called.
         */
        public VolumeComponent build() {
            if (volumeModule == null) {
                throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVolumeComponent(this);
        }

        public Builder volumeModule(VolumeModule volumeModule) {
            this.volumeModule = Preconditions.checkNotNull(volumeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
