/*
 * Builds HomePageMyPresenter instances for dependency injection: get constructs a new presenter
 * with its no-argument constructor and passes it through the stored MembersInjector so its @Inject
 * fields are set before it is returned, giving a separate presenter on every call; create wraps an
 * injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePageMyPresenter_Factory implements Factory<HomePageMyPresenter> {
  private final MembersInjector<HomePageMyPresenter> homePageMyPresenterMembersInjector;

  public HomePageMyPresenter_Factory(
      MembersInjector<HomePageMyPresenter> homePageMyPresenterMembersInjector) {
    this.homePageMyPresenterMembersInjector = homePageMyPresenterMembersInjector;
  }

  @Override
  public HomePageMyPresenter get() {
    return MembersInjectors.injectMembers(
        homePageMyPresenterMembersInjector, new HomePageMyPresenter());
  }

  public static Factory<HomePageMyPresenter> create(
      MembersInjector<HomePageMyPresenter> homePageMyPresenterMembersInjector) {
    return new HomePageMyPresenter_Factory(homePageMyPresenterMembersInjector);
  }
}
