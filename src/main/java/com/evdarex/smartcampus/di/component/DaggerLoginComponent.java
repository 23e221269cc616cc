/*
 * Wires the login screen. A Builder takes an ActivityModule and an AppComponent, build checks that
 * both are set, and initialize links them into providers. inject then gives LoginActivity a new
 * LoginPresenter whose ReceptionApi, ToastUtils and Gson are fetched from the AppComponent when
 * injection runs. getActivity returns the module's Activity, kept for the life of this component.
 */
package com.evdarex.smartcampus.di.component;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.LoginPresenter;
import com.evdarex.smartcampus.mvp.presenter.LoginPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.LoginPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for LoginActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Wrapped in DoubleCheck, so the module's provide method runs at most once and every later
   * getActivity returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses a field set by an earlier one. The three AppComponent-backed providers feed the
   * presenter's members injector, that injector feeds the presenter factory, and the factory feeds
   * the activity injector. Reordering these steps would pass a field that is still null into a
   * create call.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message instead of passing null on to the presenter.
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
    // Receives providers rather than values, so the AppComponent is asked again each time a
    // presenter is injected.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(loginPresenterMembersInjector);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity activity) {
    // Runs the whole chain: the activity injector asks for a new presenter, and that presenter's
    // three fields are filled from the AppComponent. A second inject hands the activity a
    // different presenter.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // A setter that was never called leaves its field null, and build fails here with
      // IllegalStateException naming the missing type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException right away, so build only ever sees a value
      // that was never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
