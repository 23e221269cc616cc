/*
 * Assembles the object graph that fills RegisterActivity's injected members with a
 * RegisterGetCityPresenter. initialize creates three uncached AppComponent lookups for
 * ReceptionApi, ToastUtils and Gson and feeds them to the presenter's members injector. That
 * injector goes to the presenter factory, and the factory goes to the activity's members injector,
 * which inject runs. The Activity from ActivityModule is cached separately and returned by
 * getActivity. Only Builder.build creates a component, and only once both ActivityModule and
 * AppComponent are set.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterGetCityPresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterGetCityPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterGetCityPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for RegisterActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerRegisterGetCityComponent implements RegisterGetCityComponent {
  /**
   * DoubleCheck memoizes this, so the first getActivity call goes through ActivityModule and all
   * later calls on this component return that Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<RegisterGetCityPresenter> registerGetCityPresenterMembersInjector;

  private Provider<RegisterGetCityPresenter> registerGetCityPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Private so callers must go through Builder.build, which has already null-checked both builder
   * fields before initialize reads them.
   */
  private DaggerRegisterGetCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line depends on fields set above it: the presenter injector takes the three lookup
   * providers and the activity injector takes the presenter provider, so reordering would pass
   * null fields down the chain.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Holds the builder's AppComponent as it was when initialize ran, as the two lookups
          // below also do, so later builder changes do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // Throws NullPointerException with the message below when the AppComponent returns a
            // null ReceptionApi.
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
    // Receives providers rather than instances; initialize makes no AppComponent call itself, so
    // each lookup happens only when a provider's get() runs.
    this.registerGetCityPresenterMembersInjector =
        RegisterGetCityPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.registerGetCityPresenterProvider =
        RegisterGetCityPresenter_Factory.create(registerGetCityPresenterMembersInjector);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerGetCityPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Delegates to the activity injector from initialize; its presenter comes from the unscoped
    // factory, so each injected activity gets a separate presenter.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so if neither is set the message names ActivityModule.
     * Every build call yields a new component with its own cached Activity.
     */
    public RegisterGetCityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterGetCityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null right away, so build's missing-module
      // error means this setter was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
