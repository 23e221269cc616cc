/*
 * Builds HomePageWalletPresenter objects for Dagger. Every get call constructs a new presenter,
 * hands it to the members injector supplied at creation, and returns the same object once its
 * mApi, mToastUtils and mGson fields are filled.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePageWalletPresenter_Factory implements Factory<HomePageWalletPresenter> {
  /**
   * Supplied once, through the constructor or create, and shared by all later get calls.
   */
  private final MembersInjector<HomePageWalletPresenter> homePageWalletPresenterMembersInjector;

  public HomePageWalletPresenter_Factory(
      MembersInjector<HomePageWalletPresenter> homePageWalletPresenterMembersInjector) {
    this.homePageWalletPresenterMembersInjector = homePageWalletPresenterMembersInjector;
  }

  @Override
  public HomePageWalletPresenter get() {
    return MembersInjectors.injectMembers(
        homePageWalletPresenterMembersInjector, new HomePageWalletPresenter());
  }

  public static Factory<HomePageWalletPresenter> create(
      MembersInjector<HomePageWalletPresenter> homePageWalletPresenterMembersInjector) {
    return new HomePageWalletPresenter_Factory(homePageWalletPresenterMembersInjector);
  }
}
