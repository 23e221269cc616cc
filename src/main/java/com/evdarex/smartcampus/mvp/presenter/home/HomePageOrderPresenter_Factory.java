/*
 * Builds HomePageOrderPresenter objects for Dagger. Each get call makes a new presenter with its
 * no-argument constructor, runs the members injector held since creation over it, and returns that
 * same object with its injected fields already set.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePageOrderPresenter_Factory implements Factory<HomePageOrderPresenter> {
  /**
   * Set once, by the constructor or by create, and reused by every get call.
   */
  private final MembersInjector<HomePageOrderPresenter> homePageOrderPresenterMembersInjector;

  public HomePageOrderPresenter_Factory(
      MembersInjector<HomePageOrderPresenter> homePageOrderPresenterMembersInjector) {
    this.homePageOrderPresenterMembersInjector = homePageOrderPresenterMembersInjector;
  }

  @Override
  public HomePageOrderPresenter get() {
    return MembersInjectors.injectMembers(
        homePageOrderPresenterMembersInjector, new HomePageOrderPresenter());
  }

  public static Factory<HomePageOrderPresenter> create(
      MembersInjector<HomePageOrderPresenter> homePageOrderPresenterMembersInjector) {
    return new HomePageOrderPresenter_Factory(homePageOrderPresenterMembersInjector);
  }
}
