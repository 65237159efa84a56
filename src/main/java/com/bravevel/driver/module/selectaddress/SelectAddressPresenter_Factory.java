/*
 * Builds SelectAddressPresenter objects for Dagger. Each get() takes one value from each of the
 * four providers and passes them to the constructor in the order view, map manager, user
 * repository, address repository. It then hands the new object to the members injector, so field
 * injection runs after construction. The static create method is how a component wires the
 * providers in once. The factory keeps no instance, so every get() returns a newly constructed
 * presenter.
 */
package com.bravevel.driver.module.selectaddress;

import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
  private final MembersInjector<SelectAddressPresenter> membersInjector;

  private final Provider<SelectAddressContract.View> viewProvider;

  private final Provider<AMapManager> amapManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public SelectAddressPresenter_Factory(
          MembersInjector<SelectAddressPresenter> membersInjector,
          Provider<SelectAddressContract.View> viewProvider,
          Provider<AMapManager> amapManagerProvider,
          Provider<UserRepository> userRepositoryProvider,
          Provider<AddressRepository> addressRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces later as a NullPointerException inside createAndInject.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert amapManagerProvider != null;
    this.amapManagerProvider = amapManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    return createAndInject();
  }

  public SelectAddressPresenter createAndInject() {
    SelectAddressPresenter selectAddressPresenter =
        new SelectAddressPresenter(
                viewProvider.get(),
                amapManagerProvider.get(),
                userRepositoryProvider.get(),
                addressRepositoryProvider.get());
    // Field injection has to come after the constructor because the injector works on the finished
    // object; the returned instance is ignored because the local already holds it.
    MembersInjectors.injectMembers(membersInjector, selectAddressPresenter);
    return selectAddressPresenter;
  }

  public static Factory<SelectAddressPresenter> create(
      MembersInjector<SelectAddressPresenter> membersInjector,
      Provider<SelectAddressContract.View> viewProvider,
      Provider<AMapManager> amapManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SelectAddressPresenter_Factory(
        membersInjector, viewProvider, amapManagerProvider, userRepositoryProvider, addressRepositoryProvider);
  }
}
