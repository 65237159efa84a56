/*
 * Exposes RulesActivityModule as a Factory for the view; every get asks the module again and
 * returns the same stored instance.
 */
package com.bravevel.driver.module.main.mine.wallet.rules.dagger;

import com.bravevel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesActivityModule_ProvideRulesContractViewFactory implements Factory<RulesContract.View> {
    private final RulesActivityModule module;

    public RulesActivityModule_ProvideRulesContractViewFactory(RulesActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RulesContract.View get() {
        // A null view passes the constructor and fails here with NullPointerException, at the
        // moment a presenter is first created.
        return Preconditions.checkNotNull(
                module.provideRulesContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RulesContract.View> create(RulesActivityModule module) {
        return new RulesActivityModule_ProvideRulesContractViewFactory(module);
    }
}
