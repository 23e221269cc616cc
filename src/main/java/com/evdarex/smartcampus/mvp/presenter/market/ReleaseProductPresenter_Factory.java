/*
 * Supplies ReleaseProductPresenter instances by building each one with its no-argument constructor
 * and then filling its injected fields through the members injector it was given.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReleaseProductPresenter_Factory implements Factory<ReleaseProductPresenter> {
  private final MembersInjector<ReleaseProductPresenter> releaseProductPresenterMembersInjector;

  public ReleaseProductPresenter_Factory(
      MembersInjector<ReleaseProductPresenter> releaseProductPresenterMembersInjector) {
    this.releaseProductPresenterMembersInjector = releaseProductPresenterMembersInjector;
  }

  @Override
  public ReleaseProductPresenter get() {
    // Every call makes a new presenter, and injectMembers returns that same instance once its
    // fields are set.
    return MembersInjectors.injectMembers(
        releaseProductPresenterMembersInjector, new ReleaseProductPresenter());
  }

  public static Factory<ReleaseProductPresenter> create(
      MembersInjector<ReleaseProductPresenter> releaseProductPresenterMembersInjector) {
    // Static entry point that only wraps the injector in a new factory.
    return new ReleaseProductPresenter_Factory(releaseProductPresenterMembersInjector);
  }
}
