/*
 * Fills the seven @Inject fields of SocketService. It holds one javax.inject Provider per field.
 * create() is a static factory over the constructor, and injectMembers() asks each provider for a
 * value and assigns it straight to the matching public field. Providers must be given in the same
 * order as the constructor parameters.
 */
package com.bravevel.driver.socket;

import com.bravevel.driver.data.analyze.AnalyzeRepository;
import com.bravevel.driver.data.dispatch.DispatchRepository;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.offline.OfflineRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;
  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;
  private final Provider<SP> spProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<SP> spProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get() on it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<SP> spProvider) {  
      return new SocketService_MembersInjector(
          userRepositoryProvider,
          dutyRepositoryProvider,
          messageRepositoryProvider,
          dispatchRepositoryProvider,
          offlineRepositoryProvider,
          analyzeRepositoryProvider,
          spProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null target throws at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its Provider.get() returns, which may be a shared or a new instance
    // depending on how the provider is bound. Fields are filled in declaration order, and nothing
    // here checks for null values.
    instance.userRepository = userRepositoryProvider.get();
    instance.dutyRepository = dutyRepositoryProvider.get();
    instance.messageRepository = messageRepositoryProvider.get();
    instance.dispatchRepository = dispatchRepositoryProvider.get();
    instance.offlineRepository = offlineRepositoryProvider.get();
    instance.analyzeRepository = analyzeRepositoryProvider.get();
    instance.sharedPrefs = spProvider.get();
  }
}
