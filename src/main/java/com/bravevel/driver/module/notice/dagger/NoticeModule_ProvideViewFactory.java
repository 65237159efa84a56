/*
 * Supplies the NoticeContract.View by asking the module on each get call. The result is checked,
 * so a module built with a null view fails at injection with a NullPointerException rather than
 * handing null onward.
 */
package com.bravevel.driver.module.notice.dagger;

import com.bravevel.driver.module.notice.NoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideViewFactory implements Factory<NoticeContract.View> {
  private final NoticeModule module;

  public NoticeModule_ProvideViewFactory(NoticeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, used by the notice component when it sets up its view
   * provider.
   */
  public static Factory<NoticeContract.View> create(NoticeModule module) {
    return new NoticeModule_ProvideViewFactory(module);
  }
}
