/*
 * Builds the object graph that gives a TreatyFragment its presenter. The Builder collects a
 * TreatyMudule and an AppComponent, and refuses to build while either one is unset. initialize
 * then chains three parts: a factory that reads the view from the module, a presenter factory that
 * wraps that view in a new TreatyPresenter, and a members injector that writes the presenter into
 * the fragment. No provider in this chain caches its result, so each inject call builds a fresh
 * presenter.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import com.bravevel.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTreatyComponent implements TreatyComponent {
    private Provider<TreatyContract.View> viewProvider;
    private Provider<TreatyPresenter> treatyPresenterProvider;
    private MembersInjector<TreatyFragment> treatyFragmentMembersInjector;

    private DaggerTreatyComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This provider must exist before the presenter factory is made, because the presenter
        // factory reads it on every get.
        this.viewProvider = TreatyMudule_ProvidTreatyContractViewFactory.create(builder.treatyMudule);

        // The no-op members injector means the presenter receives nothing beyond its constructor
        // argument.
        this.treatyPresenterProvider = TreatyPresenter_Factory.create(MembersInjectors.<TreatyPresenter>noOp(), viewProvider);

        this.treatyFragmentMembersInjector = TreatyFragment_MembersInjector.create(treatyPresenterProvider);
    }

    @Override
    public void inject(TreatyFragment fragment) {
        treatyFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private TreatyMudule treatyMudule;
        private AppComponent appComponent;

        private Builder() {
        }

        public TreatyComponent build() {
            // Both fields are checked here, so a builder missing either setter call fails at build
            // time rather than at inject time.
            if (treatyMudule == null) {
                throw new IllegalStateException(TreatyMudule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTreatyComponent(this);
        }

        public Builder treatyMudule(TreatyMudule treatyMudule) {
            this.treatyMudule = Preconditions.checkNotNull(treatyMudule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
