/*
 * Assembles the object graph that fills AboutSoftwareActivity's injected members. initialize
 * builds, once per component, three uncached lookups into the AppComponent for ReceptionApi,
 * ToastUtils and Gson. It hands them to the presenter's members injector, passes that injector to
 * the presenter factory, and passes the factory to the activity's members injector, which inject
 * then runs. The Activity from ActivityModule is cached on its own and served by getActivity.
 * Components come only from Builder.build, which requires both the module and the AppComponent.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.userinfo.AboutSoftwareActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.AboutSoftwareActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for AboutSoftwareActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerAboutSoftwareComponent implements AboutSoftwareComponent {
  /**
   * DoubleCheck wraps this, so the first getActivity call obtains the Activity through
   * ActivityModule and every later call on this component returns that same object.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<AboutSoftwarePresenter> aboutSoftwarePresenterMembersInjector;

  private Provider<AboutSoftwarePresenter> aboutSoftwarePresenterProvider;

  private MembersInjector<AboutSoftwareActivity> aboutSoftwareActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which guarantees activityModule and appComponent are
   * non-null by the time initialize reads them.
   */
  private DaggerAboutSoftwareComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier lines: the presenter injector needs all three
   * AppComponent providers and the activity injector needs the presenter provider, so reordering
   * would pass null fields down the chain.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Captures the builder's AppComponent when initialize runs, as the two lookups below
          // also do; later changes to the builder leave this component unaffected.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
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
            // If the AppComponent yields null, this throws NullPointerException with the message
            // below.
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
    // Only providers are passed here; no AppComponent method is called during initialize, so each
    // lookup happens when a provider's get() runs.
    this.aboutSoftwarePresenterMembersInjector =
        AboutSoftwarePresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.aboutSoftwarePresenterProvider =
        AboutSoftwarePresenter_Factory.create(aboutSoftwarePresenterMembersInjector);
    this.aboutSoftwareActivityMembersInjector =
        AboutSoftwareActivity_MembersInjector.create(aboutSoftwarePresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(AboutSoftwareActivity activity) {
    // Runs the activity injector built in initialize, which draws on the unscoped presenter
    // factory, so each injected activity gets its own presenter.
    aboutSoftwareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so when neither is set the message names ActivityModule.
     * Calling build twice yields two components, each with its own cached Activity.
     */
    public AboutSoftwareComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutSoftwareComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null at once with NullPointerException, so build's missing-module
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
