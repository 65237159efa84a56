/*
 * Builds a CoupleBackPresenter for Dagger from a view provider and a user repository provider,
 * then passes the new presenter through a members injector before returning it.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoupleBackPresenter_Factory
  implements Factory<CoupleBackPresenter>
{
  private final MembersInjector<CoupleBackPresenter> membersInjector;
  private final Provider<CoupleBackContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public CoupleBackPresenter_Factory(MembersInjector<CoupleBackPresenter> injector, Provider<CoupleBackContract.View> provider, Provider<UserRepository> provider1)
  {
    assert (injector != null);
    this.membersInjector = injector;
    assert (provider != null);
    this.viewProvider = provider;
    assert (provider1 != null);
    this.userRepositoryProvider = provider1;
  }

  @Override
  public CoupleBackPresenter get()
  {
    // Each call asks both providers again and constructs a fresh presenter, so nothing is cached
    // here; any field injection runs only after the constructor has received the view and
    // repository.
    return MembersInjectors.injectMembers(this.membersInjector, new CoupleBackPresenter(this.viewProvider.get(), this.userRepositoryProvider.get()));
  }

  public static Factory<CoupleBackPresenter> create(MembersInjector<CoupleBackPresenter> injector, Provider<CoupleBackContract.View> provider, Provider<UserRepository> provider1)
  {
    return new CoupleBackPresenter_Factory(injector, provider, provider1);
  }
}
