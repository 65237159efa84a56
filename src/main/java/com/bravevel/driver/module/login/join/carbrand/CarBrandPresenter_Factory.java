/*
 * Builds a CarBrandPresenter on each get() call. It takes a view and a UserRepository from its two
 * providers and passes them to the constructor. It then hands the new object to the members
 * injector, so field injection runs after construction. create() is the static entry the component
 * uses to obtain one.
 */
package com.bravevel.driver.module.login.join.carbrand;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * CarBrandPresenter 的构造方法的工厂类，会生成这个类的实例
 */
public final class CarBrandPresenter_Factory implements Factory<CarBrandPresenter> {
  private final MembersInjector<CarBrandPresenter> membersInjector;

  private final Provider<CarBrandContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * All three providers are required. With assertions enabled, a null argument fails here;
   * otherwise it is stored as given.
   */
  public CarBrandPresenter_Factory(
      MembersInjector<CarBrandPresenter> membersInjector,
      Provider<CarBrandContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarBrandPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarBrandPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarBrandPresenter> create(
      MembersInjector<CarBrandPresenter> membersInjector,
      Provider<CarBrandContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarBrandPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
