package com.bravevel.driver.module.account.center;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a DriverCenterPresenter. It calls the constructor with values from
 * the view and repository providers, then runs the members injector on the new object. Each get
 * call makes a new presenter.
 */
public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> membersInjector;
  private final Provider<DriverCenterContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(MembersInjector<DriverCenterPresenter> membersInjector, Provider<DriverCenterContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {  
    // The providers are called in argument order, view first and then repository. Members
    // injection happens only after construction, so the constructor cannot see injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * The constructor asserts that the providers are not null, and those checks run only when
   * assertions are enabled.
   */
  public static Factory<DriverCenterPresenter> create(MembersInjector<DriverCenterPresenter> membersInjector, Provider<DriverCenterContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    return new DriverCenterPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
