/*
 * Adapts FeedbackModule's provider method to a Dagger Factory, so DaggerFeedbackComponent can pass
 * the view along as a Provider.
 */
package com.bravevel.driver.module.main.mine.help.feedback.dagger;

import com.bravevel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory
    implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below. The failure comes at injection time, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideFeedbackContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
  }
}
