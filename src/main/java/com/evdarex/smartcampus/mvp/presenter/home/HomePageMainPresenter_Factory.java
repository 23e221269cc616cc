/*
 * Builds HomePageMainPresenter instances for dependency injection: get creates a new presenter
 * through its no-argument constructor, then has the stored MembersInjector fill its injected
 * fields before returning it, so every call yields a separate, fully injected presenter, and
 * create wraps a given injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePageMainPresenter_Factory implements Factory<HomePageMainPresenter> {
  private final MembersInjector<HomePageMainPresenter> homePageMainPresenterMembersInjector;

  public HomePageMainPresenter_Factory(
      MembersInjector<HomePageMainPresenter> homePageMainPresenterMembersInjector) {
    this.homePageMainPresenterMembersInjector = homePageMainPresenterMembersInjector;
  }

  @Override
  public HomePageMainPresenter get() {
    return MembersInjectors.injectMembers(
        homePageMainPresenterMembersInjector, new HomePageMainPresenter());
  }

  public static Factory<HomePageMainPresenter> create(
      MembersInjector<HomePageMainPresenter> homePageMainPresenterMembersInjector) {
    return new HomePageMainPresenter_Factory(homePageMainPresenterMembersInjector);
  }
}
