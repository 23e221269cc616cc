/*
 * Builds SecondHandMarketMainPresenter instances. get makes a presenter with the no-argument
 * constructor and then runs the stored members injector on it, so its api, Gson and toast fields
 * are set before it is returned. create is a static way to call the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SecondHandMarketMainPresenter_Factory
    implements Factory<SecondHandMarketMainPresenter> {
  private final MembersInjector<SecondHandMarketMainPresenter>
      secondHandMarketMainPresenterMembersInjector;

  public SecondHandMarketMainPresenter_Factory(
      MembersInjector<SecondHandMarketMainPresenter> secondHandMarketMainPresenterMembersInjector) {
    this.secondHandMarketMainPresenterMembersInjector =
        secondHandMarketMainPresenterMembersInjector;
  }

  @Override
  public SecondHandMarketMainPresenter get() {
    // Each call returns a new presenter, and nothing is cached here.
    return MembersInjectors.injectMembers(
        secondHandMarketMainPresenterMembersInjector, new SecondHandMarketMainPresenter());
  }

  public static Factory<SecondHandMarketMainPresenter> create(
      MembersInjector<SecondHandMarketMainPresenter> secondHandMarketMainPresenterMembersInjector) {
    return new SecondHandMarketMainPresenter_Factory(secondHandMarketMainPresenterMembersInjector);
  }
}
