/*
 * Wires the message screen: the view comes from MessageModule, the user, message and order
 * repositories come from the parent AppComponent, and these four providers feed one presenter
 * factory whose output the activity injector puts into MessageActivity. Builder must receive both
 * the module and AppComponent before build, otherwise build throws IllegalStateException. The
 * constructor runs initialize once, so every provider is fixed for the life of the component and
 * each inject call reuses them.
 */
package com.bravevel.driver.module.main.mine.message.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.mine.message.MessageActivity;
import com.bravevel.driver.module.main.mine.message.MessageActivity_MembersInjector;
import com.bravevel.driver.module.main.mine.message.MessageContract;
import com.bravevel.driver.module.main.mine.message.MessagePresenter;
import com.bravevel.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.View> messageViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before MessagePresenter_Factory.create receives it,
   * and the presenter provider must exist before the activity injector is created from it.
   */
  private void initialize(final Builder builder) {

    this.messageViewProvider =
        MessageModule_ProvideMessageContractViewFactory.create(builder.module);

    // Each repository provider asks AppComponent again on every get call and throws
    // NullPointerException if the parent returns null, so a missing repository shows up when the
    // presenter is built, not when the component is built.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageRepositoryProvider =
        new Factory<MessageRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MessageRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter receives all its dependencies as constructor
    // arguments and none through fields.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.noOp(),
            messageViewProvider,
            userRepositoryProvider,
            messageRepositoryProvider,
            orderRepositoryProvider);

    this.messageActivityInjector = MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  /**
   * Sets the activity's injected members using the providers built in initialize.
   */
  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityInjector.injectMembers(messageActivity);
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both inputs so that a half-configured builder fails here, naming the missing type,
     * rather than later with a null provider.
     */
    public MessageComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
