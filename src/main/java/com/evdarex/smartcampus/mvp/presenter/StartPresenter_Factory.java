/*
 * Dagger Factory for StartPresenter. Each get() call creates a new presenter with the no-argument
 * constructor, then passes it through the members injector so mApi, mGson and mToastUtils are set
 * before it is returned.
 */
package com.evdarex.smartcampus.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final MembersInjector<StartPresenter> startPresenterMembersInjector;

  public StartPresenter_Factory(MembersInjector<StartPresenter> startPresenterMembersInjector) {
    this.startPresenterMembersInjector = startPresenterMembersInjector;
  }

  @Override
  public StartPresenter get() {
    return MembersInjectors.injectMembers(
        startPresenterMembersInjector, new StartPresenter());
  }

  public static Factory<StartPresenter> create(
      MembersInjector<StartPresenter> startPresenterMembersInjector) {
    return new StartPresenter_Factory(startPresenterMembersInjector);
  }
}
