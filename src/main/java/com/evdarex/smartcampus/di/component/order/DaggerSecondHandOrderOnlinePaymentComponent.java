/*
 * Assembles the objects for the second-hand online payment screen from an ActivityModule and an
 * AppComponent given to the Builder. Initialize adapts three AppComponent getters, for
 * ReceptionApi, ToastUtils and Gson, into providers. These feed the payment presenter's members
 * injector, then the presenter provider, then the injector for
 * SecondHandOrderOnlinePaymentActivity that inject uses. Because each assignment reads the
 * previous fields, the order in initialize cannot be shuffled. The Activity is the only value
 * cached for the component's lifetime.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderOnlinePaymentPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderOnlinePaymentPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderOnlinePaymentPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSecondHandOrderOnlinePaymentComponent implements SecondHandOrderOnlinePaymentComponent {
  /**
   * Held behind DoubleCheck so one component always hands out a single Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<SecondHandOrderOnlinePaymentPresenter> secondHandOrderOnlinePaymentPresenterMembersInjector;

  private Provider<SecondHandOrderOnlinePaymentPresenter> secondHandOrderOnlinePaymentPresenterProvider;

  private MembersInjector<SecondHandOrderOnlinePaymentActivity> secondHandOrderOnlinePaymentActivityMembersInjector;

  private DaggerSecondHandOrderOnlinePaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The adapter's field initializer runs when this object is created inside initialize,
    // capturing builder.appComponent then. Each get re-queries the AppComponent and throws a
    // NullPointerException if it returns null.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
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
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Relies on the three provider fields being set already; any reordering would pass nulls to
    // create.
    this.secondHandOrderOnlinePaymentPresenterMembersInjector =
        SecondHandOrderOnlinePaymentPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Created from the injector above rather than from the raw providers, and deliberately left
    // uncached, with no DoubleCheck wrapper.
    this.secondHandOrderOnlinePaymentPresenterProvider =
        SecondHandOrderOnlinePaymentPresenter_Factory.create(
            secondHandOrderOnlinePaymentPresenterMembersInjector);
    // Must follow the presenter provider it takes as input.
    this.secondHandOrderOnlinePaymentActivityMembersInjector =
        SecondHandOrderOnlinePaymentActivity_MembersInjector.create(
            secondHandOrderOnlinePaymentPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Delegates to the memoised provider, so the module is consulted only on the first call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SecondHandOrderOnlinePaymentActivity activity) {
    // Fills the payment activity's injected fields through the injector from initialize.
    secondHandOrderOnlinePaymentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the module and the AppComponent. Setters throw a NullPointerException on null, and
   * repeated calls overwrite earlier values.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule before appComponent, so if both are missing the error names
     * ActivityModule. A new component, with its own Activity cache, is returned on each successful
     * call.
     */
    public SecondHandOrderOnlinePaymentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecondHandOrderOnlinePaymentComponent(this);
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
