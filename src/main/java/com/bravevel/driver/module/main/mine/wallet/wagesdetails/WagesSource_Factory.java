/*
 * Supplies WagesSource objects for Dagger by pulling a WagesParam from its provider on each get
 * call. Each new WagesSource calls login while it is being built, so each get call triggers one
 * login call.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WagesSource_Factory implements Factory<WagesSource> {
  private final Provider<WagesParam> wagesParamProvider;

  public WagesSource_Factory(Provider<WagesParam> wagesParamProvider) {
    assert wagesParamProvider != null;
    this.wagesParamProvider = wagesParamProvider;
  }

  @Override
  public WagesSource get() {
    // A fresh provider lookup and a new instance on every call; nothing is cached here.
    return new WagesSource(wagesParamProvider.get());
  }

  public static Factory<WagesSource> create(Provider<WagesParam> wagesParamProvider) {
    return new WagesSource_Factory(wagesParamProvider);
  }
}
