/*
 * Dagger module that holds the view passed in by the fragment and supplies it wherever
 * CashComponent needs a CashContract.View.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import dagger.Provides;

@dagger.Module
public class CashModule {

  private CashContract.View view;

  public CashModule(CashContract.View view) {
    this.view = view;
  }

  @Provides
  public CashContract.View provideView() {
    return view;
  }
}
