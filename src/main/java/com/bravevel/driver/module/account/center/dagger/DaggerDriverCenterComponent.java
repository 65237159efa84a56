package com.bravevel.driver.module.account.center.dagger;

import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Dagger component built from a Builder that requires the app component. The module passed to the
 * Builder is null-checked but not stored. inject hands the view to Dagger's no-op members
 * injector, so it changes no field.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {  
    assert builder != null;
  }

  public static Builder builder() {  
    return new Builder();
  }

  @Override
  public void inject(DriverCenterContract.View view) {
    MembersInjectors.<DriverCenterContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public DriverCenterComponent build() {  
      if (appComponent == null) {
        // Omitting setAppComponent fails here, with a message naming AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }
  
    @Deprecated
    public Builder setModule(DriverCenterModule module) {  
      // Fails fast on null, but the module is then dropped.
      Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
