/*
 * Sets the orderRepository field on a SearchOrderActivity from a Provider. injectMembers rejects a
 * null activity with a NullPointerException, while the static injectRepository skips that check,
 * so a null instance there fails on the field write instead. Each call takes a fresh value from
 * the provider, so whether activities share a repository depends on how the provider is scoped.
 */
package com.bravevel.driver.module.carpool.search;

import com.bravevel.driver.data.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOrderActivity_MembersInjector implements MembersInjector<SearchOrderActivity> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public SearchOrderActivity_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {  
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<SearchOrderActivity> create(
      Provider<OrderRepository> orderRepositoryProvider) {  
    return new SearchOrderActivity_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderRepository = orderRepositoryProvider.get();
  }

  public static void injectRepository(
      SearchOrderActivity instance, Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }
}
