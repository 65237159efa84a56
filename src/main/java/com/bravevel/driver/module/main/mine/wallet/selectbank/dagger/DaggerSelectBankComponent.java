/*
 * Builds the object graph for the bank-selection screen. The builder collects a SelectBankModule
 * and an AppComponent, and build() refuses to continue if either is unset. The constructor then
 * wires the providers once: the user repository comes from the AppComponent, the view comes from
 * the module, and both feed SelectBankPresenter_Factory. That presenter provider is handed to the
 * activity's members injector, so inject() fills the activity's fields through this chain.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankContract;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter;
import com.bravevel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectBankComponent implements SelectBankComponent {
    
    /**
     * Depends on the two providers below, so it is assigned after them in initialize.
     */
    private Provider<SelectBankPresenter> presenterProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SelectBankContract.View> viewProvider;
    private MembersInjector<SelectBankActivity> selectBankActivityMembersInjector;
    
    private DaggerSelectBankComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    private void initialize(final Builder builder) {
        
        // The anonymous factory captures the builder's AppComponent once and asks it for the
        // repository on every get(); a null answer fails in checkNotNull with the given message.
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
        
        this.viewProvider = SelectBankModule_ProvideViewFactory.create(builder.module);
        
        // Order matters here: userRepositoryProvider and viewProvider must already be assigned
        // because they are passed in as arguments. The noOp injector means the presenter gets
        // nothing beyond its constructor arguments.
        this.presenterProvider =
                SelectBankPresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, viewProvider);
        
        this.selectBankActivityMembersInjector =
                SelectBankActivity_MembersInjector.create(presenterProvider);
    }
    
    @Override
    public void inject(SelectBankActivity activity) {
        selectBankActivityMembersInjector.injectMembers(activity);
    }
    
    public static final class Builder {
        private SelectBankModule module;
        private AppComponent appComponent;
        
        private Builder() {}
        
        /**
         * Checks the module first, so when both are missing the exception names only
         * SelectBankModule.
         */
        public SelectBankComponent build() {
            if (module == null) {
                throw new IllegalStateException(SelectBankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectBankComponent(this);
        }
        
        /**
         * Rejects null at once through checkNotNull and returns the builder so calls can be
         * chained before build().
         */
        public Builder setModule(SelectBankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
        
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
