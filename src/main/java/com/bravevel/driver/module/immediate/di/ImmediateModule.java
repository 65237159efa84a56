/*
 * Supplies the ImmediateContract.View given to its constructor, so the view comes from whoever
 * builds the component.
 */
package com.bravevel.driver.module.immediate.di;

import com.bravevel.driver.module.immediate.ImmediateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ImmediateModule {
  ImmediateContract.View view;
  public ImmediateModule(ImmediateContract.View view) {
    this.view = view;
  }
  @Provides
  public ImmediateContract.View provideView() {
    return view;
  }
}
