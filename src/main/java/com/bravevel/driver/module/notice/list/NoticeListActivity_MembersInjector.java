/*
 * Fills the activity's presenter field from the presenter provider, taking a fresh value from the
 * provider on every call. injectMembers rejects a null activity with a NullPointerException, while
 * the static injectPresenter sets the field without that check. The direct assignment needs the
 * activity's presenter field to be non-private.
 */
package com.bravevel.driver.module.notice.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivity_MembersInjector
    implements MembersInjector<NoticeListActivity> {
  private final Provider<NoticeListPresenter> presenterProvider;

  public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListActivity> create(
      Provider<NoticeListPresenter> presenterProvider) {
    return new NoticeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NoticeListActivity instance, Provider<NoticeListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
