/*
 * Supplies MessageRepository to Dagger by constructing it with a UserRepository taken from the
 * provider on every get() call.
 */
package com.bravevel.driver.data.message;

import com.bravevel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MessageRepository_Factory(Provider<UserRepository> userRepositoryProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider shows up
    // later as a NullPointerException in get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageRepository get() {
    return new MessageRepository(userRepositoryProvider.get());
  }

  public static Factory<MessageRepository> create(Provider<UserRepository> userRepositoryProvider) {
    return new MessageRepository_Factory(userRepositoryProvider);
  }
}
