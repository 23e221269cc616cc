/*
 * Wires the store detail activity to its presenter. initialize() creates a ReceptionApi provider
 * over the AppComponent, passes it to the presenter's members injector, wraps that injector in a
 * presenter factory, and gives the factory to the activity's members injector. inject() uses the
 * last of these, so the presenter is made and its API set only when the activity is injected.
 * getActivity() exposes the ActivityModule's activity, which DoubleCheck caches for the lifetime
 * of this component.
 */
package com.evdarex.smartcampus.di.component.store;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.store.StoreDetailPresenter;
import com.evdarex.smartcampus.mvp.presenter.store.StoreDetailPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.store.StoreDetailPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for StoreDetailActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerStoreDetailComponent implements StoreDetailComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * Filled by the anonymous Factory below, which rejects a null from the AppComponent with
   * NullPointerException instead of passing it to the presenter.
   */
  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector;

  private Provider<StoreDetailPresenter> storeDetailPresenterProvider;

  private MembersInjector<StoreDetailActivity> storeDetailActivityMembersInjector;

  private DaggerStoreDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments are in dependency order, with each create call reading the field set on the
   * preceding step. Swapping any two would pass null.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Copied from the builder once, so later reassignment of builder.appComponent does not
          // change what this factory queries.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.storeDetailPresenterMembersInjector =
        StoreDetailPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.storeDetailPresenterProvider =
        StoreDetailPresenter_Factory.create(storeDetailPresenterMembersInjector);
    this.storeDetailActivityMembersInjector =
        StoreDetailActivity_MembersInjector.create(storeDetailPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(StoreDetailActivity activity) {
    storeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when activityModule or appComponent was never supplied. Null
     * arguments are already rejected in the setters by checkNotNull.
     */
    public StoreDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
