/*
 * Dagger members injector that sets ParseUtils.sp from a Provider, either through injectMembers on
 * an instance or through the static injectSp.
 */
package com.bravevel.driver.configurl;

import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the provider again for the sp value.
 */
public final class ParseUtils_MembersInjector implements MembersInjector<ParseUtils> {
  private final Provider<SP> spProvider;

  public ParseUtils_MembersInjector(Provider<SP> spProvider) {
    // This check is a Java assert, so it only runs when assertions are enabled.
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<ParseUtils> create(Provider<SP> spProvider) {
    return new ParseUtils_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(ParseUtils instance) {
    // A null instance fails here with NullPointerException; injectSp has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  public static void injectSp(ParseUtils instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
