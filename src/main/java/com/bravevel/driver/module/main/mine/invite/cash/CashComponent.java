/*
 * Dagger component under the FragmentScrop scope that combines AppComponent with CashModule to
 * inject a CashFragment.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CashModule.class,dependencies = AppComponent.class)
public interface CashComponent {

  void inject(CashFragment cashFragment);
}
