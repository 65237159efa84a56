/*
 * Builds SelAreaPresenter instances for dependency injection with Dagger. It holds one Provider
 * per constructor argument; each get() asks every provider for a value, constructs the presenter,
 * then passes it through the members injector before returning it. create is a static shortcut
 * that only calls the constructor.
 */
package com.bravevel.driver.module.selarea;

import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelAreaPresenter_Factory implements Factory<SelAreaPresenter> {
  private final MembersInjector<SelAreaPresenter> membersInjector;

  private final Provider<SelAreaContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public SelAreaPresenter_Factory(
      MembersInjector<SelAreaPresenter> membersInjector,
      Provider<SelAreaContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public SelAreaPresenter get() {
    // Argument order must match the SelAreaPresenter constructor: view, map manager, home UI
    // manager, then user, address and order repositories. Swapping two arguments of different
    // types fails to compile, but the order still has to follow the constructor. The injector's
    // return value is what callers receive.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelAreaPresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            homeUIManagerProvider.get(),
            userRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<SelAreaPresenter> create(
      MembersInjector<SelAreaPresenter> membersInjector,
      Provider<SelAreaContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Adds nothing beyond the constructor, so the same null assertions apply to every argument.
    return new SelAreaPresenter_Factory(
        membersInjector,
        viewProvider,
        aMapManagerProvider,
        homeUIManagerProvider,
        userRepositoryProvider,
        addressRepositoryProvider,
        orderRepositoryProvider);
  }
}
