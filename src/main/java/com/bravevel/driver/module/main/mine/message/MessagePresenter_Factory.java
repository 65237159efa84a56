/*
 * Creates a MessagePresenter for Dagger on each get. It pulls the view and the three repositories
 * from their providers, passes them to the constructor, then runs membersInjector over the result.
 * No instance is kept, so two get calls give two presenters, each with its own page counter.
 */
package com.bravevel.driver.module.main.mine.message;

import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts guard only when JVM assertions are enabled. Without them a null provider is
    // accepted here and fails with a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // Arguments must follow the constructor's order of view, UserRepository, MessageRepository and
    // OrderRepository. Each provider is called once per get, in this order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new MessagePresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, messageRepositoryProvider, orderRepositoryProvider);
  }
}
