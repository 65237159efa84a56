/*
 * Wraps a TreatyMudule as a factory for the contract view, and asks the module again on each get.
 */
package com.bravevel.driver.module.main.mine.setting.treaty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatyMudule_ProvidTreatyContractViewFactory implements Factory<TreatyContract.View> {
  private final TreatyMudule treatyMudule;

  public TreatyMudule_ProvidTreatyContractViewFactory(TreatyMudule treatyMudule) {
    assert treatyMudule != null;
    this.treatyMudule = treatyMudule;
  }

  @Override
  public TreatyContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message instead of passing null on to the presenter.
    return Preconditions.checkNotNull(
        treatyMudule.providTreatyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TreatyContract.View> create(TreatyMudule treatyMudule) {
    return new TreatyMudule_ProvidTreatyContractViewFactory(treatyMudule);
  }
}
