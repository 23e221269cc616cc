/*
 * Builds SecondHandMarketListPresenter instances. get creates a presenter with the no-argument
 * constructor and runs the stored members injector on it, so each presenter comes back with its
 * api, Gson and toast fields set. create is a static way to call the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SecondHandMarketListPresenter_Factory implements Factory<SecondHandMarketListPresenter> {
  private final MembersInjector<SecondHandMarketListPresenter> secondHandMarketListPresenterMembersInjector;

  public SecondHandMarketListPresenter_Factory(
      MembersInjector<SecondHandMarketListPresenter> secondHandMarketListPresenterMembersInjector) {
    this.secondHandMarketListPresenterMembersInjector =
        secondHandMarketListPresenterMembersInjector;
  }

  @Override
  public SecondHandMarketListPresenter get() {
    // Each call returns a new presenter, and nothing is cached here.
    return MembersInjectors.injectMembers(
        secondHandMarketListPresenterMembersInjector, new SecondHandMarketListPresenter());
  }

  public static Factory<SecondHandMarketListPresenter> create(
      MembersInjector<SecondHandMarketListPresenter> secondHandMarketListPresenterMembersInjector) {
    return new SecondHandMarketListPresenter_Factory(secondHandMarketListPresenterMembersInjector);
  }
}
