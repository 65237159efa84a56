/*
 * Factory that asks a SearchOrderModule for its contract view on each get and returns that same
 * object. Preconditions.checkNotNull throws NullPointerException with the given message if the
 * module returns null.
 */
package com.bravevel.driver.module.carpool.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchOrderModule_ProvidSearchOrderContractViewFactory implements Factory<SearchOrderContract.View> {
  private final SearchOrderModule module;

  public SearchOrderModule_ProvidSearchOrderContractViewFactory(SearchOrderModule module) {
    // Java assert only checks when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.providSearchOrderContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchOrderContract.View> create(SearchOrderModule module) {
      return new SearchOrderModule_ProvidSearchOrderContractViewFactory(module);
  }
}
