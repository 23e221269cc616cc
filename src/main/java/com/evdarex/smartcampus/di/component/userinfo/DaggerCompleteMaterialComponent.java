/*
 * Provides the component for CompleteMaterialActivity: initialize only wires a cached Activity
 * provider from ActivityModule, getActivity returns it, and inject runs a no-op members injector.
 * Builder.build still insists that both ActivityModule and AppComponent be set before it creates
 * the component.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import android.app.Activity;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for CompleteMaterialActivity, which has no @Inject field: inject does nothing.
 */
public final class DaggerCompleteMaterialComponent implements CompleteMaterialComponent {
  /**
   * DoubleCheck wraps this in initialize, so repeated getActivity calls return the single Activity
   * obtained on the first call.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerCompleteMaterialComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(CompleteMaterialActivity activity) {
    // The activity is passed through unchanged, so calling inject leaves its fields as they were.
    MembersInjectors.<CompleteMaterialActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule is checked first, then appComponent; whichever is missing first throws
     * IllegalStateException naming that type.
     */
    public CompleteMaterialComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteMaterialComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused here with NullPointerException, so build's check catches only a setter
      // that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
