/*
 * Assembles what an OnlinePaymentActivity needs. The Builder gathers an ActivityModule and an
 * AppComponent, and build() insists on both. initialize creates three pass-through providers that
 * fetch ReceptionApi, ToastUtils and Gson from the AppComponent. They are combined into the
 * OnlinePaymentPresenter members injector, which backs the presenter provider, which backs the
 * activity members injector that inject() calls. getActivity() returns the module's activity,
 * obtained once and then reused.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.OnlinePaymentPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.OnlinePaymentPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.OnlinePaymentPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOnlinePaymentComponent implements OnlinePaymentComponent {
  /**
   * DoubleCheck caches the activity, so ActivityModule is asked only on the first getActivity()
   * call and later calls return the same object.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<OnlinePaymentPresenter> onlinePaymentPresenterMembersInjector;

  private Provider<OnlinePaymentPresenter> onlinePaymentPresenterProvider;

  private MembersInjector<OnlinePaymentActivity> onlinePaymentActivityMembersInjector;

  private DaggerOnlinePaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // This provider and the two after it follow one pattern. Each get() calls the AppComponent
    // anew without caching, and checkNotNull turns a null answer into a NullPointerException
    // carrying the message shown.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Taken from the builder at the moment this factory is created, so reassigning the
          // builder's appComponent later does not reach this component.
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
                appComponent.getGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order matters: the injector receives the API, toast and Gson providers in exactly
    // this sequence. All three were assigned above, which is why this step comes after them.
    this.onlinePaymentPresenterMembersInjector =
        OnlinePaymentPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    // Built only after the members injector exists, because create() takes that injector. It is
    // not wrapped in DoubleCheck, so no presenter caching is added here.
    this.onlinePaymentPresenterProvider =
        OnlinePaymentPresenter_Factory.create(onlinePaymentPresenterMembersInjector);

    // Last in the chain because it needs onlinePaymentPresenterProvider. Assigning it earlier
    // would capture a null provider.
    this.onlinePaymentActivityMembersInjector =
        OnlinePaymentActivity_MembersInjector.create(onlinePaymentPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(OnlinePaymentActivity onlinePaymentActivity) {
    // Delegates to the activity members injector, which draws a presenter from
    // onlinePaymentPresenterProvider.
    onlinePaymentActivityMembersInjector.injectMembers(onlinePaymentActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public OnlinePaymentComponent build() {
      // The setters already refuse null, so this branch fires only when activityModule() was
      // skipped. A missing appComponent is caught the same way just below.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnlinePaymentComponent(this);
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
