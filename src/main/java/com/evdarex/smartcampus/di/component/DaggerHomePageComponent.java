/*
 * Wires HomePageActivity's card-status presenter from an ActivityModule and a parent AppComponent.
 * initialize links, in turn, an Activity provider, a ReceptionApi provider that reads the parent,
 * the presenter's members injector, the presenter factory and the activity's injector, each built
 * from the one before. inject fills the activity's presenter field through that chain.
 */
package com.evdarex.smartcampus.di.component;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for HomePageActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerHomePageComponent implements HomePageComponent {
  /**
   * Cached, so getActivity returns the same Activity for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<CardStatusPresenter> cardStatusPresenterMembersInjector;

  private Provider<CardStatusPresenter> cardStatusPresenterProvider;

  private MembersInjector<HomePageActivity> homePageActivityMembersInjector;

  private DaggerHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // The parent is captured here once; the builder is not read after initialize.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // With DaggerAppComponent as the parent, repeated calls still yield one ReceptionApi;
            // a null from the parent becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Sets a presenter's ReceptionApi field; the factory below applies it to each presenter it
    // makes.
    this.cardStatusPresenterMembersInjector =
        CardStatusPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.cardStatusPresenterProvider =
        CardStatusPresenter_Factory.create(cardStatusPresenterMembersInjector);
    // Last in the chain because it needs the presenter provider assigned just above.
    this.homePageActivityMembersInjector =
        HomePageActivity_MembersInjector.create(cardStatusPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomePageActivity activity) {
    // Only valid on a built component; each call creates and assigns a fresh presenter.
    homePageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing one fails at build and not at the first
     * injection.
     */
    public HomePageComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePageComponent(this);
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
