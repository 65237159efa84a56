/*
 * Creates OrderOngoingPresenter instances. It draws the view and the order, user, analyze and duty
 * repositories from their providers, passes them to the constructor in that order, and then runs
 * the members injector on the result. Every get call builds a new presenter and asks each provider
 * again, so whether repositories are shared between presenters depends on how those providers
 * scope them. The static create method simply wraps the constructor.
 */
package com.bravevel.driver.module.order.ongoing;

import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  private final MembersInjector<OrderOngoingPresenter> membersInjector;

  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored and fails later with a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    // The arguments follow the constructor's parameter order, and since every type differs, a
    // mismatch would not compile. Injected members are set only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            analyzeRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }
}
