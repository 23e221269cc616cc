/*
 * Wires ReleaseProductActivity: the ActivityModule supplies the Activity, and the AppComponent
 * supplies ReceptionApi, ToastUtils and Gson. Those three go into a ReleaseProductPresenter, which
 * is in turn injected into the activity. A caller sets both dependencies on the Builder, calls
 * build, then calls inject with the activity. Every provider is created once, in initialize, which
 * the private constructor runs; after that the component only reads them.
 */
package com.evdarex.smartcampus.di.component.market;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.market.ReleaseProductPresenter;
import com.evdarex.smartcampus.mvp.presenter.market.ReleaseProductPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.market.ReleaseProductPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.market.ReleaseProductActivity;
import com.evdarex.smartcampus.ui.activity.market.ReleaseProductActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReleaseProductComponent implements ReleaseProductComponent {
  private MembersInjector<ReleaseProductActivity> releaseProductActivityMembersInjector;

  /**
   * No DoubleCheck wraps this provider, so this class adds no caching of presenters; whether
   * instances repeat is left to ReleaseProductPresenter_Factory.
   */
  private Provider<ReleaseProductPresenter> releaseProductPresenterProvider;

  private MembersInjector<ReleaseProductPresenter> releaseProductPresenterMembersInjector;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Activity> provideActivityProvider;

  private DaggerReleaseProductComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the module factory, so every later getActivity call on this component
    // instance returns the first Activity obtained.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Copies the AppComponent when initialize runs. Each get asks it again, so these
          // AppComponent-backed providers add no caching of their own.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // If the AppComponent returns null, this throws NullPointerException with the message
            // rather than letting null reach the presenter.
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getToastUtilsProvider =
        new Factory<ToastUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters. This injector takes the three providers above, the presenter provider takes
    // this injector, and the activity injector takes the presenter provider, so moving a step
    // earlier would pass a still-null field to create.
    this.releaseProductPresenterMembersInjector =
        ReleaseProductPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    this.releaseProductPresenterProvider =
        ReleaseProductPresenter_Factory.create(releaseProductPresenterMembersInjector);

    this.releaseProductActivityMembersInjector =
        ReleaseProductActivity_MembersInjector.create(releaseProductPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(ReleaseProductActivity activity) {
    // The injector was built from the presenter provider, so each call draws its presenter from
    // that provider.
    releaseProductActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ReleaseProductComponent build() {
      // Both dependencies are required; a missing one throws IllegalStateException naming its
      // type, and no component is built.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReleaseProductComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, at set time rather than at build;
      // returning this lets calls chain.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
