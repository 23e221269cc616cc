/*
 * Builds the injection graph for ResetInfoActivity from an ActivityModule and an AppComponent.
 * Builder.build() checks both, the constructor runs initialize once, and initialize links the
 * providers in sequence: AppComponent-backed factories for ReceptionApi, ToastUtils and Gson go
 * into the presenter members injector, that into the presenter factory, and that into the activity
 * members injector that inject() calls. getActivity() hands back the module's activity.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.ResetInfoPresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.ResetInfoPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.ResetInfoPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.userinfo.ResetInfoActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.ResetInfoActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for ResetInfoActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerResetInfoComponent implements ResetInfoComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<ResetInfoPresenter> resetInfoPresenterMembersInjector;

  private Provider<ResetInfoPresenter> resetInfoPresenterProvider;

  private MembersInjector<ResetInfoActivity> resetInfoActivityMembersInjector;

  /**
   * Reached only through Builder.build(), after both required inputs have been checked.
   */
  private DaggerResetInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck, ActivityModule.provideActivity() runs on the first getActivity()
    // only; later calls get the same instance. A null activity surfaces here as
    // NullPointerException.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Captured once when initialize runs; changing the Builder's AppComponent afterwards has
          // no effect on this graph.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // Turns a null from the AppComponent into NullPointerException at this get().
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getToastUtilsProvider =
        new Factory<ToastUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getToastUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must follow the three factory assignments, because it takes those fields as arguments and
    // they are null until assigned.
    this.resetInfoPresenterMembersInjector =
        ResetInfoPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.resetInfoPresenterProvider =
        ResetInfoPresenter_Factory.create(resetInfoPresenterMembersInjector);
    // Created after the presenter provider it takes.
    this.resetInfoActivityMembersInjector =
        ResetInfoActivity_MembersInjector.create(resetInfoPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(ResetInfoActivity activity) {
    // Injects the given activity through the chain built in initialize; this activity need not be
    // the ActivityModule's activity that getActivity() returns.
    resetInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ResetInfoComponent build() {
      // ActivityModule is checked first, so when both are missing the message names it.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetInfoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with NullPointerException, so build() throws
      // IllegalStateException only for a setter never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
