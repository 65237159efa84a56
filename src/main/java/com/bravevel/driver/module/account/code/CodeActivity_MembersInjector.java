/*
 * Sets CodeActivity's presenter field from a provider. The instance method rejects null, and the
 * static helper does not.
 */
package com.bravevel.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> presenterProvider;

  public CodeActivity_MembersInjector(Provider<CodePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeActivity> create(Provider<CodePresenter> presenterProvider) {  
    return new CodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeated injection may replace the presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * With no null check, a null instance fails only at the assignment.
   */
  public static void injectPresenter(CodeActivity instance, Provider<CodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
