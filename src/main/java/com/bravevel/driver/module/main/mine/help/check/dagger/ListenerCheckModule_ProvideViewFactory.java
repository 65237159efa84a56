/*
 * Adapts ListenerCheckModule.provideView to the Provider interface. Each get() calls the module
 * again and turns a null view into a NullPointerException with the message below.
 */
package com.bravevel.driver.module.main.mine.help.check.dagger;

import com.bravevel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerCheckModule_ProvideViewFactory implements Factory<ListenerCheckContract.View> {
    private final ListenerCheckModule module;

    public ListenerCheckModule_ProvideViewFactory(ListenerCheckModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ListenerCheckContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListenerCheckContract.View> create(ListenerCheckModule module) {
        return new ListenerCheckModule_ProvideViewFactory(module);
    }
}
