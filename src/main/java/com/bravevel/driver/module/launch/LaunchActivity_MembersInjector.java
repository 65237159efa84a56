/*
 * Fills LaunchActivity's sp and userRepository fields from two providers. inject reads each
 * provider once per call and throws NullPointerException for a null activity. injectMembers casts
 * an untyped target to LaunchActivity first, so any other type throws ClassCastException. The
 * static helpers each set one field for callers holding a single provider.
 */
package com.bravevel.driver.module.launch;

import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector {
    private final Provider<SP> spProvider;

    @Override
    public void injectMembers(Object target) {
        inject((LaunchActivity) target);
    }

    private final Provider<UserRepository> userRepositoryProvider;

    public LaunchActivity_MembersInjector(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        // The asserts only fire with assertions enabled; otherwise a null provider fails later
        // inside inject.
        assert spProvider != null;
        this.spProvider = spProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<LaunchActivity> create(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        return new LaunchActivity_MembersInjector(spProvider, userRepositoryProvider);
    }

    public void inject(LaunchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sp = spProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectSp(LaunchActivity instance, Provider<SP> spProvider) {
        instance.sp = spProvider.get();
    }

    public static void injectUserRepository(
            LaunchActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
