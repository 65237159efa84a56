/*
 * Dagger factory that supplies the module's JoinContract.View on each get call.
 */
package com.bravevel.driver.module.login.join;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinModule_ProvideJoinContractViewFactory implements Factory {
    private final JoinModule module;

    public JoinModule_ProvideJoinContractViewFactory(JoinModule module) {
        // The assert runs only with assertions enabled; otherwise a null module fails later at
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public JoinContract.View get() {
        // A null view from provideView throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JoinContract.View> create(JoinModule module) {
        return new JoinModule_ProvideJoinContractViewFactory(module);
    }
}
