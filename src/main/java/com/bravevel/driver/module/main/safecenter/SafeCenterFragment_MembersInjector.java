/*
 * Sets a SafeCenterFragment's presenter field from the presenter provider. injectMembers, the
 * entry point the component calls, delegates to injectFragment.
 */
package com.bravevel.driver.module.main.safecenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeCenterFragment_MembersInjector implements MembersInjector<SafeCenterFragment> {
  private final Provider<SafeCenterPresenter> presenterProvider;

  
  @Override
    public void injectMembers(SafeCenterFragment o) {
        injectFragment(o);
    }

    public SafeCenterFragment_MembersInjector(Provider<SafeCenterPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SafeCenterFragment> create(Provider<SafeCenterPresenter> presenterProvider) {  
    return new SafeCenterFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException, then calls get() on each injection, so the
   * presenter is whatever the provider returns at that moment.
   */
  public void injectFragment(SafeCenterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectFragment, but takes the provider as an argument and
   * skips the null check.
   */
  public static void injectPresenter(SafeCenterFragment instance, Provider<SafeCenterPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
