/*
 * Adapts NoticeListModule.provideView to a Provider: each get call goes back to the module and
 * returns whatever view it holds. A null view throws NullPointerException at that point, not when
 * the module was built.
 */
package com.bravevel.driver.module.notice.list.dagger;

import com.bravevel.driver.module.notice.list.NoticeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeListModule_ProvideViewFactory implements Factory<NoticeListContract.View> {
  private final NoticeListModule module;

  public NoticeListModule_ProvideViewFactory(NoticeListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeListContract.View> create(NoticeListModule module) {
    return new NoticeListModule_ProvideViewFactory(module);
  }
}
