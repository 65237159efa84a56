/*
 * Dagger injector that fills CoupleHistoryActivity's presenter field with a value from a provider.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleHistoryActivity_MembersInjector
  implements MembersInjector<CoupleHistoryActivity>
{
  private final Provider<CoupleHistoryPresenter> presenterProvider;

  public CoupleHistoryActivity_MembersInjector(Provider<CoupleHistoryPresenter> provider)
  {
    assert (provider != null);
    this.presenterProvider = provider;
  }

  public static MembersInjector<CoupleHistoryActivity> create(Provider<CoupleHistoryPresenter> provider)
  {
    return new CoupleHistoryActivity_MembersInjector(provider);
  }

  /**
   * Static form of the same assignment, for use without an injector instance; unlike injectMembers
   * it does not check the activity for null.
   */
  public static void injectPresenterFromProvider(CoupleHistoryActivity activity, Provider<CoupleHistoryPresenter> provider)
  {
    activity.presenter = provider.get();
  }

  @Override
  public void injectMembers(CoupleHistoryActivity activity)
  {
    // A null activity fails with a clear message here instead of a plain NullPointerException on
    // the field write.
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    activity.presenter = this.presenterProvider.get();
  }
}
