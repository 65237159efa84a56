/*
 * Dagger factory that builds a ListPassPresenter from three providers (view, order repository,
 * user repository) and then runs a MembersInjector over the new instance. It keeps no cached
 * instance, so every get call constructs a fresh presenter. The static create method simply calls
 * the constructor.
 */
package com.bravevel.driver.module.order.listpass;

import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListPassPresenter_Factory implements Factory<ListPassPresenter> {
    /**
     * Applied after construction to fill any injectable members of the presenter that are not set
     * through its constructor.
     */
    private final MembersInjector<ListPassPresenter> membersInjector;
    private final Provider<ListPassContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public ListPassPresenter get() {
        return this.createPresenter();
    }

    public ListPassPresenter_Factory(MembersInjector<ListPassPresenter> membersInjector,Provider<ListPassContract.View> viewProvider,
                                     Provider<OrderRepository> orderRepositoryProvider,
                                     Provider<UserRepository> userRepositoryProvider){
        assert membersInjector!=null;
        this.membersInjector = membersInjector;
        assert viewProvider!=null;
        this.viewProvider = viewProvider;
        assert orderRepositoryProvider!=null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert userRepositoryProvider!=null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * The providers are queried in constructor argument order. Member injection runs only after
     * the constructor returns, so the constructor cannot depend on members it fills.
     */
    public  ListPassPresenter createPresenter(){
        return MembersInjectors.injectMembers(this.membersInjector,
                new ListPassPresenter(this.viewProvider.get(),this.orderRepositoryProvider.get(),this.userRepositoryProvider.get()));
    }

    public static Factory<ListPassPresenter> create(MembersInjector<ListPassPresenter> membersInjector,Provider<ListPassContract.View> viewProvider,Provider<OrderRepository> orderRepositoryProvider,
                                                    Provider<UserRepository> userRepositoryProvider){
        return  new ListPassPresenter_Factory(membersInjector,viewProvider,orderRepositoryProvider,userRepositoryProvider);
    }
}
