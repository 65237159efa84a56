/*
 * Creates a NoticeListPresenter on every get call, taking the view and repository from their
 * providers at that moment. The result passes through the supplied members injector before it is
 * returned. The constructor asserts that all three providers are non-null, which only checks
 * anything when Java assertions are enabled. create is a static shortcut to the constructor.
 */
package com.bravevel.driver.module.notice.list;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> membersInjector;
  private final Provider<NoticeListContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<NoticeListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoticeListPresenter get() {
    // Nothing is cached, so each call yields a separate presenter bound to whatever view the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<NoticeListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NoticeListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
