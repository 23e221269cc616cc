/*
 * Builds BuildCardPresenter instances for Dagger. get constructs a fresh presenter and hands it to
 * the stored MembersInjector to fill its @Inject fields before returning it. The static create
 * wraps a given injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BuildCardPresenter_Factory implements Factory<BuildCardPresenter> {
  private final MembersInjector<BuildCardPresenter> buildCardPresenterMembersInjector;

  public BuildCardPresenter_Factory(
      MembersInjector<BuildCardPresenter> buildCardPresenterMembersInjector) {
    this.buildCardPresenterMembersInjector = buildCardPresenterMembersInjector;
  }

  @Override
  public BuildCardPresenter get() {
    return MembersInjectors.injectMembers(
        buildCardPresenterMembersInjector, new BuildCardPresenter());
  }

  public static Factory<BuildCardPresenter> create(
      MembersInjector<BuildCardPresenter> buildCardPresenterMembersInjector) {
    return new BuildCardPresenter_Factory(buildCardPresenterMembersInjector);
  }
}
