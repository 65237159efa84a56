/*
 * Dagger component that wires CoupleBackFragment. The Builder takes a CoupleBackModule and an
 * AppComponent, and build refuses to continue unless both are set. initialize then chains
 * providers in order: the module supplies the view, the AppComponent supplies the UserRepository,
 * and both feed the presenter factory. The fragment injector that inject uses is built from that
 * factory.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoupleBackComponent
  implements CoupleBackComponent
{
  private Provider<CoupleBackPresenter> presenterProvider;
  private Provider<CoupleBackContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private MembersInjector<CoupleBackFragment> fragmentMembersInjector;

  private DaggerCoupleBackComponent(Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  public static Builder builder()
  {
    return new Builder();
  }

  private void initialize(final Builder builder)
  {
    this.viewProvider = CoupleBackModule_ProvidCoupleBackContractViewFactory.create(builder.module);
    // Queries the AppComponent on every get, so no repository is cached here, and a null result
    // fails immediately with the message below.
    this.userRepositoryProvider = new Factory<UserRepository>()
    {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get()
      {
        return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A no-op injector means the presenter receives its dependencies only through its constructor.
    this.presenterProvider = CoupleBackPresenter_Factory.create(MembersInjectors.<CoupleBackPresenter>noOp(), this.viewProvider, this.userRepositoryProvider);
    this.fragmentMembersInjector = CoupleBackFragment_MembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(CoupleBackFragment fragment)
  {
    this.fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder
  {
    private AppComponent appComponent;
    private CoupleBackModule module;

    private Builder()
    {
    }

    /**
     * Both checks run before construction, so a component can never hold a null module or
     * AppComponent.
     */
    public CoupleBackComponent build()
    {
      if (this.module == null)
        throw new IllegalStateException(CoupleBackModule.class.getCanonicalName() + " must be set");
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerCoupleBackComponent(this);
    }

    public Builder appComponent(AppComponent component)
    {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder coupleBackModule(CoupleBackModule module)
    {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
