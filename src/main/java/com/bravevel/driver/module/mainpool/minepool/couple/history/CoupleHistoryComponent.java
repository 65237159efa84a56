/*
 * Dagger component for the couple history screen; it combines CoupleHistoryModule with
 * AppComponent and injects the history activity.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {CoupleHistoryModule.class}, dependencies = {AppComponent.class})
public abstract interface CoupleHistoryComponent
{
  public abstract void inject(CoupleHistoryActivity activity);
}
