/*
 * Builds a new CashBillPresenter on each get() call by pulling a view and a UserRepository from
 * the two providers, passing them to the constructor, then running the members injector over the
 * new object and returning it. create() is a static shorthand for the constructor, and the
 * component passes it a no-op injector.
 */
package com.bravevel.driver.module.main.mine.invite.cashbill;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashBillPresenter_Factory implements Factory<CashBillPresenter> {
  private final MembersInjector<CashBillPresenter> membersInjector;

  private final Provider<CashBillContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CashBillPresenter_Factory(
      MembersInjector<CashBillPresenter> membersInjector,
      Provider<CashBillContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CashBillPresenter get() {
    // Nothing is cached, so two get() calls yield two distinct presenters, each built from
    // whatever the providers return at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CashBillPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CashBillPresenter> create(
      MembersInjector<CashBillPresenter> membersInjector,
      Provider<CashBillContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CashBillPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
