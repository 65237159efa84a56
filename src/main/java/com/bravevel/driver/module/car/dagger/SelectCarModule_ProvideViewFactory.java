/*
 * Wraps a SelectCarModule as a Factory so the graph can get the view on demand, and each get calls
 * provideView again.
 */
package com.bravevel.driver.module.car.dagger;

import com.bravevel.driver.module.car.SelectCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCarModule_ProvideViewFactory implements Factory<SelectCarContract.View> {
    private final SelectCarModule module;

    public SelectCarModule_ProvideViewFactory(SelectCarModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * A null from provideView, such as from a module built with a null view, throws
     * NullPointerException here instead of reaching the presenter.
     */
    @Override
    public SelectCarContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectCarContract.View> create(SelectCarModule module) {
        return new SelectCarModule_ProvideViewFactory(module);
    }
}
