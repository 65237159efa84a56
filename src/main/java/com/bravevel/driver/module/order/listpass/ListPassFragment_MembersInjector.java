/*
 * Sets the presenter field of a ListPassFragment from a Provider, so the fragment gets its
 * ListPassPresenter through Dagger member injection instead of creating it. injectMembers hands
 * off to injectFragment, which rejects a null fragment before assigning. The static
 * injectPresenter makes the same assignment without that explicit check.
 */
package com.bravevel.driver.module.order.listpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPassFragment_MembersInjector
        implements MembersInjector<ListPassFragment>{
    private final Provider<ListPassPresenter> presenterProvider;


    @Override
    public void injectMembers(ListPassFragment instance) {
        this.injectFragment(instance);
    }

    public ListPassFragment_MembersInjector(Provider<ListPassPresenter> presenterProvider){
        assert presenterProvider!=null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ListPassFragment> create(
            Provider<ListPassPresenter> presenterProvider){
       return new ListPassFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(ListPassFragment instance){
        if(instance==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // Each injection asks the provider again, so whether fragments share a presenter
            // depends on the provider passed in.
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * A null instance still fails here, but with a plain NullPointerException from the field write
     * instead of the descriptive message.
     */
    public static void injectPresenter(ListPassFragment instance, Provider<ListPassPresenter> presenterProvider){
        instance.presenter = presenterProvider.get();
    }
}
