/*
 * Builds the object graph for the notice list screen: a Builder collects a NoticeListModule and an
 * AppComponent, and initialize chains providers so that the view comes from the module and the
 * UserRepository comes from the AppComponent. Both of those feed the NoticeListPresenter factory.
 * inject then passes the presenter provider to the activity through a members injector. Instances
 * come only from builder() and build(), because the constructor is private.
 */
package com.bravevel.driver.module.notice.list.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.notice.list.NoticeListActivity;
import com.bravevel.driver.module.notice.list.NoticeListActivity_MembersInjector;
import com.bravevel.driver.module.notice.list.NoticeListContract;
import com.bravevel.driver.module.notice.list.NoticeListPresenter;
import com.bravevel.driver.module.notice.list.NoticeListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  private Provider<NoticeListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NoticeListPresenter> presenterProvider;

  private MembersInjector<NoticeListActivity> membersInjector;

  private DaggerNoticeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order: the presenter factory below takes this one and
    // the repository provider, so moving these assignments after it would pass nulls into it.
    this.viewProvider =
        NoticeListModule_ProvideViewFactory.create(builder.module);

    // Asks the AppComponent for the repository on every get call and turns a null result into a
    // NullPointerException carrying the message below.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op members injector means nothing is field-injected into the presenter after it is
    // built; everything it receives comes through the view and repository providers.
    this.presenterProvider =
        NoticeListPresenter_Factory.create(
            MembersInjectors.<NoticeListPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);

    this.membersInjector = NoticeListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory: a missing one fails here with IllegalStateException naming
     * the unset type, while passing null to either setter already fails in checkNotNull.
     */
    public NoticeListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder noticeListModule(NoticeListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
