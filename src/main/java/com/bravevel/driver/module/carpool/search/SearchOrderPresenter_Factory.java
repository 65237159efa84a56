/*
 * Builds SearchOrderPresenter instances for dependency injection. Each get() asks the view,
 * order-repository and user-repository providers for one value apiece and passes them to the
 * presenter's constructor. It then runs the members injector on the new object before returning
 * it. The static create method builds the same factory from the same four collaborators.
 */
package com.bravevel.driver.module.carpool.search;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchOrderPresenter_Factory implements Factory<SearchOrderPresenter> {
  private final MembersInjector<SearchOrderPresenter> searchOrderPresenterMembersInjector;

  private final Provider<SearchOrderContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SearchOrderPresenter_Factory(
      MembersInjector<SearchOrderPresenter> searchOrderPresenterMembersInjector,
      Provider<SearchOrderContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored silently and only fails once get() calls it.
    assert searchOrderPresenterMembersInjector != null;
    this.searchOrderPresenterMembersInjector = searchOrderPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SearchOrderPresenter get() {
    return createPresenter();
  }

    public SearchOrderPresenter createPresenter() {
        // The constructor runs before member injection, so injected fields are still unset inside
        // the presenter's constructor and are filled only afterwards. The provider arguments are
        // passed in constructor order: view, order repository, user repository.
        return MembersInjectors.injectMembers(searchOrderPresenterMembersInjector, new SearchOrderPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static entry point equivalent to the public constructor, taking the same four arguments in
     * the same order.
     */
    public static Factory<SearchOrderPresenter> create(
      MembersInjector<SearchOrderPresenter> searchOrderPresenterMembersInjector,
      Provider<SearchOrderContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchOrderPresenter_Factory(
        searchOrderPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
