/*
 * Dagger factory that returns the module's view on each get call and fails with a
 * NullPointerException if the module gives back null.
 */
package com.bravevel.driver.module.order.listpass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListPassMocule_ProvedListPassContractViewFactory
        implements Factory<ListPassContract.View>{
    private final ListPassMocule module;


    @Override
    public ListPassContract.View get() {
        return provideView();
    }

    public ListPassMocule_ProvedListPassContractViewFactory(ListPassMocule module){
        assert module!=null;
        this.module = module;
    }

    public ListPassContract.View provideView(){
        // The module returns the view it stored in its constructor, so a null passed to that
        // constructor is only reported here, when the view is first requested.
        return  Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListPassContract.View> create(ListPassMocule module){
        return new ListPassMocule_ProvedListPassContractViewFactory(module);
    }
}
