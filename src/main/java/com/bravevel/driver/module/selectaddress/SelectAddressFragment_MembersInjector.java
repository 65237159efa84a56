/*
 * Sets the fragment's package-visible presenter field from a provider, taking one value from the
 * provider per injection. injectMembers rejects a null fragment with NullPointerException, while
 * the static injectPresenter assigns the field without that check.
 */
package com.bravevel.driver.module.selectaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressFragment_MembersInjector implements MembersInjector<SelectAddressFragment> {
  private final Provider<SelectAddressPresenter> presenterProvider;

  public SelectAddressFragment_MembersInjector(Provider<SelectAddressPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(
      Provider<SelectAddressPresenter> presenterProvider) {
    return new SelectAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment requires the fragment's presenter field to stay non-private and in
    // this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelectAddressFragment instance, Provider<SelectAddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
