/*
 * Wires SecondHandMarketMainActivity. ActivityModule provides the Activity; AppComponent provides
 * ReceptionApi, ToastUtils and Gson, which are injected into a SecondHandMarketMainPresenter that
 * is then injected into the activity. A caller sets activityModule and appComponent on the
 * Builder, calls build, then inject. initialize, run once from the private constructor, creates
 * every provider; the remaining methods only read those fields.
 */
package com.evdarex.smartcampus.di.component.market;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketMainPresenter;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketMainPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketMainPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecondHandMarketMainComponent implements SecondHandMarketMainComponent {
  private MembersInjector<SecondHandMarketMainActivity> secondHandMarketMainActivityMembersInjector;

  /**
   * This provider has no DoubleCheck wrapper, so this class itself does not cache presenters.
   */
  private Provider<SecondHandMarketMainPresenter> secondHandMarketMainPresenterProvider;

  private MembersInjector<SecondHandMarketMainPresenter>
      secondHandMarketMainPresenterMembersInjector;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Activity> provideActivityProvider;

  private DaggerSecondHandMarketMainComponent(Builder builder) {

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
          // Captures the AppComponent at initialize time. get queries it on every call, so nothing
          // here caches ReceptionApi, ToastUtils or Gson.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null result from the AppComponent is turned into a NullPointerException with this
            // message, never passed on to the presenter.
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

    // Steps run in dependency order: the three AppComponent providers, then this injector, then
    // the presenter provider built from it, then the activity injector built from that. Moving any
    // step earlier would pass a field that is still null.
    this.secondHandMarketMainPresenterMembersInjector =
        SecondHandMarketMainPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    this.secondHandMarketMainPresenterProvider =
        SecondHandMarketMainPresenter_Factory.create(secondHandMarketMainPresenterMembersInjector);

    this.secondHandMarketMainActivityMembersInjector =
        SecondHandMarketMainActivity_MembersInjector.create(secondHandMarketMainPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SecondHandMarketMainActivity activity) {
    // Delegates to the activity injector, which was given the presenter provider, so the presenter
    // comes from there.
    secondHandMarketMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SecondHandMarketMainComponent build() {
      // Both ActivityModule and AppComponent must have been set; otherwise IllegalStateException
      // names the missing type and no component exists.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecondHandMarketMainComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null fails fast with NullPointerException; the builder is returned so calls can chain.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
