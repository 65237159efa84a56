/*
 * Builds the object graph for the old wallet screen. A Builder takes an OldWalletModule and an
 * AppComponent, initialize wires the view and user repository providers into the presenter
 * factory, and inject gives an OldWalletActivity its presenter. build throws unless both inputs
 * are set, and each provider must be created before the factory that takes it.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOldWalletConpnent implements OldWalletConpnent {
    private MembersInjector<OldWalletActivity> oldWalletActivityMembersInjector;
    private Provider<OldWalletPresenter> oldWalletPresenterProvider;
    private Provider<OldWalletContract.View> oldWalletViewProvider;
    private Provider<UserRepository> userRepositoryProvider;


    private DaggerOldWalletConpnent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.oldWalletViewProvider = OldWalletModule_ProvideOldWalletContractViewFactory.create(builder.module);
        this.userRepositoryProvider = new Factory<UserRepository>() {
            // Captured when the provider is created, so the provider no longer depends on the
            // Builder.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return provideUserRepository();
            }

            public UserRepository provideUserRepository() {
                // Fetched from the AppComponent on every get; a null repository throws
                // NullPointerException with this message.
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both providers above must already be assigned, or the factory would hold null. noOp
        // leaves the presenter without field injection after construction.
        this.oldWalletPresenterProvider = OldWalletPresenter_Factory.create(MembersInjectors.noOp(), oldWalletViewProvider, userRepositoryProvider);
        this.oldWalletActivityMembersInjector = OldWalletActivity_MembersInjector.create(oldWalletPresenterProvider);
    }

    @Override
    public void inject(OldWalletActivity activity) {
        oldWalletActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OldWalletModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public OldWalletConpnent build() {
            // Checked in this order, so when neither input is set the message names
            // OldWalletModule.
            if (module==null){
                throw new IllegalStateException(OldWalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent==null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName()+" must be set");
            }
            return new DaggerOldWalletConpnent(this);
        }

        public Builder module(OldWalletModule module) {
            // Rejects null at once with NullPointerException, so build never sees a null set
            // explicitly.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
