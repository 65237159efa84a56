/*
 * Sets SelAreaFragment.presenter from a provider. The component creates one injector with the
 * presenter provider, and each injectMembers call stores the result of a fresh get() in the given
 * fragment. injectPresenter does the same from any supplied provider but skips the null check on
 * the fragment.
 */
package com.bravevel.driver.module.selarea;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelAreaFragment_MembersInjector
    implements MembersInjector<SelAreaFragment> {
  private final Provider<SelAreaPresenter> presenterProvider;

  public SelAreaFragment_MembersInjector(Provider<SelAreaPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelAreaFragment> create(
      Provider<SelAreaPresenter> presenterProvider) {  
    return new SelAreaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelAreaFragment instance) {  
    if (instance == null) {
      // A null fragment is refused before the provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SelAreaFragment instance,
      Provider<SelAreaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
