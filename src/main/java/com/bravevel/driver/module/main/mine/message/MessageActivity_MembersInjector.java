/*
 * Fills MessageActivity's presenter field with a value from presenterProvider. injectMembers
 * throws NullPointerException for a null activity, while the static injectPresenter does the same
 * assignment without that check. Each injection calls presenterProvider.get() again.
 */
package com.bravevel.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
    return new MessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MessageActivity instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
