/*
 * Assembles the object graph that gives the pay-by-card activity its presenter. In initialize(), a
 * ReceptionApi provider pulls from the AppComponent and feeds the presenter's members injector.
 * That injector backs a presenter factory, and the factory backs the activity's members injector.
 * Calling inject() walks this chain, so the activity ends up holding a presenter whose API field
 * was filled from the AppComponent at that moment. getActivity() serves the ActivityModule's
 * activity, which DoubleCheck caches after the first call.
 */
package com.evdarex.smartcampus.di.component.scancode;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.scancode.PayByOneCardPresenter;
import com.evdarex.smartcampus.mvp.presenter.scancode.PayByOneCardPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.scancode.PayByOneCardPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.scancode.PayByOneCardActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByOneCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for PayByOneCardActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerPayByOneCardComponent implements PayByOneCardComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * Set to the anonymous Factory below, which refuses a null result from the AppComponent by
   * throwing NullPointerException with a fixed message.
   */
  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<PayByOneCardPresenter> payByOneCardPresenterMembersInjector;

  private Provider<PayByOneCardPresenter> payByOneCardPresenterProvider;

  private MembersInjector<PayByOneCardActivity> payByOneCardActivityMembersInjector;

  private DaggerPayByOneCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call receives the field assigned on the line before it.
   * Any field not yet assigned would still be null.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Captured once at construction, so the factory keeps the AppComponent that build()
          // checked, even if the builder is changed afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.payByOneCardPresenterMembersInjector =
        PayByOneCardPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.payByOneCardPresenterProvider =
        PayByOneCardPresenter_Factory.create(payByOneCardPresenterMembersInjector);
    this.payByOneCardActivityMembersInjector =
        PayByOneCardActivity_MembersInjector.create(payByOneCardPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(PayByOneCardActivity activity) {
    payByOneCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if activityModule or appComponent is missing, in that order.
     * Both are read by initialize() through the builder passed to the constructor.
     */
    public PayByOneCardComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayByOneCardComponent(this);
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
