/*
 * Assembles the feedback screen's object graph once per build. The Builder collects a
 * FeedbackModule and an AppComponent, initialize chains them into providers, and inject applies
 * the last of them to a FeedbackActivity. None of the providers caches its result, so each inject
 * call constructs a new presenter.
 */
package com.bravevel.driver.module.main.mine.help.feedback.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackContract;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the feedback screen: the view from the module and the UserRepository from AppComponent
 * build the presenter that goes into the activity.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    private Provider<FeedbackContract.View> viewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<FeedbackPresenter> presenterProvider;

    private MembersInjector<FeedbackActivity> activityMembersInjector;

    private DaggerFeedbackComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each provider is built from the ones assigned above it.
     * presenterProvider needs viewProvider and userRepositoryProvider to be set first, and the
     * activity injector needs presenterProvider.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.module);

        // The anonymous Factory captures the AppComponent at build time and asks it for the
        // repository on every get. If the component returns null, checkNotNull throws a
        // NullPointerException with the message below.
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

        // noOp means nothing more is injected into the presenter after its constructor runs.
        this.presenterProvider =
                FeedbackPresenter_Factory.create(
                        MembersInjectors.<FeedbackPresenter>noOp(),
                        viewProvider,
                        userRepositoryProvider);

        this.activityMembersInjector =
                FeedbackActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FeedbackModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public FeedbackComponent build() {
            // Both parts are required. Building without either throws IllegalStateException naming
            // the missing class; omitting appComponent, for example, reports that AppComponent
            // must be set.
            if (module == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }

        public Builder module(FeedbackModule module) {
            // A null argument is rejected here at once, so the checks in build only catch setters
            // that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
