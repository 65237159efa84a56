/*
 * Supplies HomeUIManager instances to Dagger from three stored providers: a Context, an
 * AddressRepository and an OrderRepository. The providers are captured once, through the
 * constructor or create, and every get call asks each of them again and builds a new HomeUIManager
 * from the results.
 */
package com.bravevel.driver.data.homemanager;

import android.content.Context;

import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUIManager_Factory implements Factory<HomeUIManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public HomeUIManager_Factory(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and only fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public HomeUIManager get() {
    // The arguments must follow HomeUIManager's constructor order: context, address repository,
    // order repository.
    return new HomeUIManager(
        contextProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  /**
   * Gives the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<HomeUIManager> create(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new HomeUIManager_Factory(
        contextProvider, addressRepositoryProvider, orderRepositoryProvider);
  }
}
