/*
 * Dagger factory for MyWagesPresenter. get() takes a UserRepository and a view from their
 * providers, passes them to the @Inject constructor, then runs the members injector on the new
 * instance. Each get call builds a new presenter, since nothing is cached here. create is the
 * static entry point that wires the three dependencies together.
 */
package com.bravevel.driver.module.main.mine.wallet.wages;

import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWagesPresenter_Factory  implements Factory<MyWagesPresenter> {

    private final MembersInjector<MyWagesPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MyWagesContract.View> viewProvider;

    @Override
    public MyWagesPresenter get() {
        return createInstance();
    }

    public MyWagesPresenter_Factory(MembersInjector<MyWagesPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<MyWagesContract.View> viewProvider){
        // These asserts run only when JVM assertions are enabled. Without them, a null provider is
        // stored and throws a NullPointerException at the first get call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public MyWagesPresenter createInstance(){
        return MembersInjectors.injectMembers(membersInjector,new MyWagesPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<MyWagesPresenter> create(MembersInjector<MyWagesPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<MyWagesContract.View> viewProvider){
        return new MyWagesPresenter_Factory(membersInjector,userRepositoryProvider,viewProvider);
    }
}
