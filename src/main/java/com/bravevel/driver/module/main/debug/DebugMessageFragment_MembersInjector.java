/*
 * Fills the repository field of a DebugMessageFragment through Dagger's MembersInjector contract.
 * A provider is stored when the injector is built, through either the constructor or create, and
 * each injectMembers call asks that provider for a MessageRepository and assigns it to the
 * fragment. The static injectMessageRepository makes the same assignment without an injector
 * instance.
 */
package com.bravevel.driver.module.main.debug;

import com.bravevel.driver.data.message.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMessageFragment_MembersInjector implements MembersInjector {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public DebugMessageFragment_MembersInjector(
      Provider<MessageRepository> messageRepositoryProvider) {
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // This override takes a raw Object and casts it, so passing anything other than a
    // DebugMessageFragment throws ClassCastException.
    injectMembers((DebugMessageFragment) instance);
  }

  public void injectMembers(DebugMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageRepository = messageRepositoryProvider.get();
  }

  public static MembersInjector<DebugMessageFragment> create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new DebugMessageFragment_MembersInjector(messageRepositoryProvider);
  }

  /** Injects the fragment's {@code messageRepository}. */
  public static void injectMessageRepository(
      DebugMessageFragment instance, Provider<MessageRepository> messageRepositoryProvider) {
    instance.messageRepository = messageRepositoryProvider.get();
  }
}
