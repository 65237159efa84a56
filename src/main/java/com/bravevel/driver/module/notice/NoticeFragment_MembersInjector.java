/*
 * Sets NoticeFragment's presenter field from a provider, either through injectMembers on a given
 * instance or through the static injectPresenter.
 */
package com.bravevel.driver.module.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // injectMembers rejects null with a NullPointerException naming the cause; injectPresenter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> presenterProvider) {
    return new NoticeFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NoticeFragment instance, Provider<NoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
