/*
 * Assembles the objects for the second-hand order detail screen from an ActivityModule and an
 * AppComponent supplied through the Builder. In initialize, three adapters expose the
 * AppComponent's ReceptionApi, ToastUtils and Gson as providers. These providers build the
 * presenter's members injector, which backs the presenter provider, which backs the activity
 * injector. Each step takes the previous step's result, so the assignment order is fixed. Only the
 * Activity provider caches its value.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderDetailPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderDetailPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderDetailPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.order.SecondHandOrderDetailActivity;
import com.evdarex.smartcampus.ui.activity.order.SecondHandOrderDetailActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSecondHandOrderDetailComponent implements SecondHandOrderDetailComponent {
  /**
   * Memoised through DoubleCheck, so repeated getActivity calls on one component yield one
   * Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<SecondHandOrderDetailPresenter> secondHandOrderDetailPresenterMembersInjector;

  private Provider<SecondHandOrderDetailPresenter> secondHandOrderDetailPresenterProvider;

  private MembersInjector<SecondHandOrderDetailActivity> secondHandOrderDetailActivityMembersInjector;

  private DaggerSecondHandOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Holds its own final copy of the AppComponent taken from the builder at this moment. Nothing
    // is cached here, so each get goes back to the AppComponent, and a null result there surfaces
    // as a NullPointerException.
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
    // Uses the three providers assigned just above; if this ran first, it would be given null
    // fields.
    this.secondHandOrderDetailPresenterMembersInjector =
        SecondHandOrderDetailPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Depends on the injector from the previous step and has no DoubleCheck wrapper, so no
    // presenter is cached by this class.
    this.secondHandOrderDetailPresenterProvider =
        SecondHandOrderDetailPresenter_Factory.create(
            secondHandOrderDetailPresenterMembersInjector);
    // Built from the presenter provider, so it has to follow it; inject below is its only caller
    // here.
    this.secondHandOrderDetailActivityMembersInjector =
        SecondHandOrderDetailActivity_MembersInjector.create(
            secondHandOrderDetailPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // The first call obtains the Activity from the module, and later calls return the stored one.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SecondHandOrderDetailActivity activity) {
    // Injects the activity's fields using the chain wired in initialize.
    secondHandOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Requires both inputs before build. For example, calling only activityModule(...) and then
   * build() fails with an IllegalStateException naming AppComponent.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SecondHandOrderDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecondHandOrderDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here with a NullPointerException rather than being left for build to
      // report.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
