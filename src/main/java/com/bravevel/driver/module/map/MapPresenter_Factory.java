/*
 * Builds MapPresenter instances for Dagger. Each get() pulls a fresh value from each of the five
 * providers, passes them to the MapPresenter constructor, then applies the members injector to the
 * new object. The static create method only wraps the six arguments in a factory, so nothing is
 * resolved until get() is called.
 */
package com.bravevel.driver.module.map;

import com.bravevel.driver.data.address.AddressRepository;
import com.bravevel.driver.data.homemanager.HomeUIManager;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;
  private final Provider<MapContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<HomeUIManager> homeUIManagerProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
          Provider<AddressRepository> addressRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public MapPresenter get() {
    // Provider values go in the constructor's order: view, user repository, map manager, home UI
    // manager, address repository. This differs from the field order, so a reordered constructor
    // must be matched here. Member injection runs after construction, so injected fields are not
    // yet set inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MapPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            homeUIManagerProvider.get(),
            addressRepositoryProvider.get()));
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new MapPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        homeUIManagerProvider,
        addressRepositoryProvider);
  }
}
