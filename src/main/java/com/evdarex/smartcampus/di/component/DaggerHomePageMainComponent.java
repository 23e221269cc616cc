/*
 * Supplies HomePageMainFragment with three presenters: HomePageMainPresenter, CardStatusPresenter
 * and AboutSoftwarePresenter. initialize builds one provider each for ReceptionApi, ToastUtils and
 * Gson that forward to the parent AppComponent. Every presenter injector draws on those same
 * providers, and the fragment injector then takes the three presenter factories. The builder needs
 * a FragmentModule and an AppComponent, and inject runs only on the built component.
 */
package com.evdarex.smartcampus.di.component;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageMainPresenter;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageMainPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageMainPresenter_MembersInjector;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter_MembersInjector;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.HomePageMainFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageMainFragment_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for HomePageMainFragment; presenters get their fields from the AppComponent.
 */
public final class DaggerHomePageMainComponent implements HomePageMainComponent {
  /**
   * Cached, so getFragment returns one Fragment per component.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<HomePageMainPresenter> homePageMainPresenterMembersInjector;

  private Provider<HomePageMainPresenter> homePageMainPresenterProvider;

  private MembersInjector<CardStatusPresenter> cardStatusPresenterMembersInjector;

  private Provider<CardStatusPresenter> cardStatusPresenterProvider;

  private MembersInjector<AboutSoftwarePresenter> aboutSoftwarePresenterMembersInjector;

  private Provider<AboutSoftwarePresenter> aboutSoftwarePresenterProvider;

  private MembersInjector<HomePageMainFragment> homePageMainFragmentMembersInjector;

  private DaggerHomePageMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Each forwarding provider keeps its own reference to the parent, taken from the
          // builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null from the parent becomes a NullPointerException with this message, so no
            // presenter is left with a null field.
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
    // HomePageMainPresenter takes all three shared values, in the order ReceptionApi, ToastUtils,
    // Gson.
    this.homePageMainPresenterMembersInjector =
        HomePageMainPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.homePageMainPresenterProvider =
        HomePageMainPresenter_Factory.create(homePageMainPresenterMembersInjector);
    // CardStatusPresenter needs only the ReceptionApi, wired as in DaggerHomePageComponent.
    this.cardStatusPresenterMembersInjector =
        CardStatusPresenter_MembersInjector.create(getReceptionApiProvider);
    this.cardStatusPresenterProvider =
        CardStatusPresenter_Factory.create(cardStatusPresenterMembersInjector);
    // AboutSoftwarePresenter gets the same three providers as HomePageMainPresenter.
    this.aboutSoftwarePresenterMembersInjector =
        AboutSoftwarePresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Like the other two presenter providers it is unscoped, so one inject call builds three new
    // presenters.
    this.aboutSoftwarePresenterProvider =
        AboutSoftwarePresenter_Factory.create(aboutSoftwarePresenterMembersInjector);
    // Built last because it needs all three presenter providers above; moved earlier in
    // initialize, it would receive null.
    this.homePageMainFragmentMembersInjector =
        HomePageMainFragment_MembersInjector.create(
            homePageMainPresenterProvider,
            cardStatusPresenterProvider,
            aboutSoftwarePresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(HomePageMainFragment fragment) {
    // Fills the fragment's three presenter fields; a second call replaces them with new
    // presenters.
    homePageMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule first, then appComponent; the exception names the first one missing.
     */
    public HomePageMainComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePageMainComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
