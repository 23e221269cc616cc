/*
 * Supplies HomePageWalletFragment with a HomePageWalletPresenter whose fields come from the parent
 * AppComponent's ReceptionApi, ToastUtils and Gson. initialize sets three forwarding providers,
 * then the presenter's members injector and factory, then the fragment's injector, each built from
 * fields assigned before it. The builder must receive a FragmentModule and an AppComponent, and
 * inject is called on the built component.
 */
package com.evdarex.smartcampus.di.component;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageWalletPresenter;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageWalletPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageWalletPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.HomePageWalletFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageWalletFragment_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for HomePageWalletFragment; presenters get their fields from the AppComponent.
 */
public final class DaggerHomePageWalletComponent implements HomePageWalletComponent {
  /**
   * Cached, so getFragment returns one Fragment per component.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<HomePageWalletPresenter> homePageWalletPresenterMembersInjector;

  private Provider<HomePageWalletPresenter> homePageWalletPresenterProvider;

  private MembersInjector<HomePageWalletFragment> homePageWalletFragmentMembersInjector;

  private DaggerHomePageWalletComponent(Builder builder) {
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
          // The parent is captured from the builder once; the builder is not read after
          // initialize.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null from the parent becomes a NullPointerException with this message, not a null
            // presenter field.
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
    // The presenter takes the three shared values in the order ReceptionApi, ToastUtils, Gson.
    this.homePageWalletPresenterMembersInjector =
        HomePageWalletPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.homePageWalletPresenterProvider =
        HomePageWalletPresenter_Factory.create(homePageWalletPresenterMembersInjector);
    // Must stay after homePageWalletPresenterProvider is assigned, or it would receive null.
    this.homePageWalletFragmentMembersInjector =
        HomePageWalletFragment_MembersInjector.create(homePageWalletPresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(HomePageWalletFragment fragment) {
    // Each call builds a new presenter and sets it on the fragment.
    homePageWalletFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule first, then appComponent; a missing input fails here and not at the
     * first injection.
     */
    public HomePageWalletComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePageWalletComponent(this);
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
