/*
 * Builds the object graph that hands the vending order activity its presenter. initialize() links
 * four pieces in dependency order: an AppComponent-backed ReceptionApi provider, the presenter's
 * members injector using that provider, a presenter factory using the injector, and the activity's
 * members injector using the factory. inject() triggers the whole chain, so the presenter is
 * created and filled with the API at injection time rather than when the component is built. The
 * activity binding from ActivityModule is cached by DoubleCheck and exposed through getActivity().
 */
package com.evdarex.smartcampus.di.component.scancode;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.scancode.SellMachineOrderPresenter;
import com.evdarex.smartcampus.mvp.presenter.scancode.SellMachineOrderPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.scancode.SellMachineOrderPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.scancode.SellMachineOrderActivity;
import com.evdarex.smartcampus.ui.activity.scancode.SellMachineOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for SellMachineOrderActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerSellMachineOrderComponent implements SellMachineOrderComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * Resolved lazily: no AppComponent call happens until a presenter is injected, and a null result
   * is turned into a NullPointerException.
   */
  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<SellMachineOrderPresenter> sellMachineOrderPresenterMembersInjector;

  private Provider<SellMachineOrderPresenter> sellMachineOrderPresenterProvider;

  private MembersInjector<SellMachineOrderActivity> sellMachineOrderActivityMembersInjector;

  private DaggerSellMachineOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field here is consumed by the next assignment, so moving a line above the one that sets
   * its input would pass null into a create call.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Holds the builder's AppComponent as it was during initialize(). Reassigning the
          // builder later has no effect on this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sellMachineOrderPresenterMembersInjector =
        SellMachineOrderPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.sellMachineOrderPresenterProvider =
        SellMachineOrderPresenter_Factory.create(sellMachineOrderPresenterMembersInjector);
    this.sellMachineOrderActivityMembersInjector =
        SellMachineOrderActivity_MembersInjector.create(sellMachineOrderPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SellMachineOrderActivity activity) {
    // Delegates to the injector built last in initialize(), which pulls a presenter from the
    // factory and sets it on the activity.
    sellMachineOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both activityModule and appComponent, and throws IllegalStateException naming
     * whichever is absent first.
     */
    public SellMachineOrderComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellMachineOrderComponent(this);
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
