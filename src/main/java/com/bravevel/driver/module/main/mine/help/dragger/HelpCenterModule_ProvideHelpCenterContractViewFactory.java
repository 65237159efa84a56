/*
 * Adapts HelpCenterModule.provideHelpCenterContractView to the Provider interface. Each get()
 * calls the module again and turns a null view into a NullPointerException with the message below,
 * so consumers never receive null.
 */
package com.bravevel.driver.module.main.mine.help.dragger;

import com.bravevel.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
    private final HelpCenterModule module;

    public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HelpCenterContract.View get() {
        return Preconditions.checkNotNull(
                module.provideHelpCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
        return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
    }
}
