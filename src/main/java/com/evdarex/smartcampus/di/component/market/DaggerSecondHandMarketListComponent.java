/*
 * Wires SecondHandMarketListActivity. The ActivityModule yields the Activity, and the AppComponent
 * yields ReceptionApi, ToastUtils and Gson. Those three are injected into a
 * SecondHandMarketListPresenter, and that presenter is injected into the activity. Usage is
 * Builder, then both setters, then build, then inject; build refuses to run unless both
 * dependencies were given. The constructor runs initialize once to create every provider, and
 * later calls only read those fields.
 */
package com.evdarex.smartcampus.di.component.market;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketListPresenter;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketListPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketListPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecondHandMarketListComponent implements SecondHandMarketListComponent {
  private MembersInjector<SecondHandMarketListActivity> secondHandMarketListActivityMembersInjector;

  /**
   * Unlike the Activity provider, this one is not wrapped in DoubleCheck, so any reuse of
   * presenters depends only on SecondHandMarketListPresenter_Factory.
   */
  private Provider<SecondHandMarketListPresenter> secondHandMarketListPresenterProvider;

  private MembersInjector<SecondHandMarketListPresenter>
      secondHandMarketListPresenterMembersInjector;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Activity> provideActivityProvider;

  private DaggerSecondHandMarketListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Holds the AppComponent that was on the builder when initialize ran. Each get calls the
          // AppComponent again rather than caching the result.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null from the AppComponent turns into a NullPointerException carrying this
            // message, so the presenter never receives null.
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

    // This must follow the three provider assignments, because the members injector takes them.
    // Likewise the presenter provider needs this injector, and the activity injector needs the
    // presenter provider; reordering would hand null to create.
    this.secondHandMarketListPresenterMembersInjector =
        SecondHandMarketListPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    this.secondHandMarketListPresenterProvider =
        SecondHandMarketListPresenter_Factory.create(secondHandMarketListPresenterMembersInjector);

    this.secondHandMarketListActivityMembersInjector =
        SecondHandMarketListActivity_MembersInjector.create(secondHandMarketListPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SecondHandMarketListActivity activity) {
    // The activity's injector was created from the presenter provider, so injection obtains the
    // presenter through it.
    secondHandMarketListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SecondHandMarketListComponent build() {
      // Each missing dependency throws IllegalStateException with that type's canonical name; the
      // component is constructed only when both are present.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecondHandMarketListComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately with NullPointerException and returns the builder for chaining.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
