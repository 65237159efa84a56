/*
 * Builds a new NoticePresenter on each get call, pulling the view and repository from their
 * providers at that moment. It then passes the instance through the members injector. create is
 * the static entry point the notice component uses to wire it in.
 */
package com.bravevel.driver.module.notice;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;
  private final Provider<NoticeContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<NoticeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only check anything when Java assertions are enabled; otherwise a null
    // provider shows up later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoticePresenter get() {
    // Nothing is cached here, so two get calls give two separate presenters; with the no-op
    // injector the notice component supplies, the presenter gets nothing beyond its constructor
    // arguments.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<NoticeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NoticePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
