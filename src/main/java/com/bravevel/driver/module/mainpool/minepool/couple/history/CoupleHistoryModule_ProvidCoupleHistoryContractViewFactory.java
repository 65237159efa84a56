/*
 * Dagger factory that gets the history view from CoupleHistoryModule each time get is called,
 * rejecting null.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoupleHistoryModule_ProvidCoupleHistoryContractViewFactory
  implements Factory<CoupleHistoryContract.View>
{
  private final CoupleHistoryModule module;

  public CoupleHistoryModule_ProvidCoupleHistoryContractViewFactory(CoupleHistoryModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<CoupleHistoryContract.View> create(CoupleHistoryModule module)
  {
    return new CoupleHistoryModule_ProvidCoupleHistoryContractViewFactory(module);
  }

  @Override
  public CoupleHistoryContract.View get()
  {
    // A module built with a null view fails here with this message instead of passing null into
    // the graph.
    return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
