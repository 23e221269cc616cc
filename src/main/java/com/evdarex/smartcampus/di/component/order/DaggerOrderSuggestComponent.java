/*
 * Assembles the objects for the order suggestion screen. The Builder collects an ActivityModule
 * and an AppComponent, and the constructor then runs initialize to wire providers in dependency
 * order. The ReceptionApi, ToastUtils and Gson providers, which read from the AppComponent, feed
 * the presenter's members injector. That injector feeds the presenter provider, which in turn
 * feeds the activity's members injector used by inject. Only the Activity is cached per component,
 * and no field is reassigned after initialize returns.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.OrderSuggestPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.OrderSuggestPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.OrderSuggestPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.order.OrderSuggestActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderSuggestActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrderSuggestComponent implements OrderSuggestComponent {
  /**
   * Wrapped in DoubleCheck, so the module is asked for the Activity at most once per component and
   * every later get returns that same instance.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<OrderSuggestPresenter> orderSuggestPresenterMembersInjector;

  private Provider<OrderSuggestPresenter> orderSuggestPresenterProvider;

  private MembersInjector<OrderSuggestActivity> orderSuggestActivityMembersInjector;

  private DaggerOrderSuggestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Each adapter copies builder.appComponent into its own final field when it is created, so a
    // later setter call on the builder does not reach it. Every get asks the AppComponent again
    // and throws a NullPointerException with the message below if that call returns null.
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
    // Must run after the three providers are assigned, because create receives the field values as
    // they stand at this point; moving it earlier would pass nulls.
    this.orderSuggestPresenterMembersInjector =
        OrderSuggestPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Takes the members injector rather than the three providers, which is why the injector is
    // created first; unlike the Activity provider, it is not wrapped in DoubleCheck here.
    this.orderSuggestPresenterProvider =
        OrderSuggestPresenter_Factory.create(orderSuggestPresenterMembersInjector);
    this.orderSuggestActivityMembersInjector =
        OrderSuggestActivity_MembersInjector.create(orderSuggestPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the cached Activity; the first call is the one that reaches ActivityModule.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(OrderSuggestActivity activity) {
    // Runs the activity injector built last in initialize, which was created with the presenter
    // provider.
    orderSuggestActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null immediately with a NullPointerException; calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If activityModule was never set, this fails on that check first, even when appComponent is
     * also missing. Each successful call creates a separate component with its own Activity cache.
     */
    public OrderSuggestComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSuggestComponent(this);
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
