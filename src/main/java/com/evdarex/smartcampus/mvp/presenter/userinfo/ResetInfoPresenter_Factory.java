/*
 * Builds ResetInfoPresenter objects for Dagger. Each get call makes a new presenter with the
 * no-argument constructor and fills its injected fields through the stored MembersInjector before
 * returning it. create is a static shortcut for the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetInfoPresenter_Factory implements Factory<ResetInfoPresenter> {
  private final MembersInjector<ResetInfoPresenter> resetInfoPresenterMembersInjector;

  public ResetInfoPresenter_Factory(
      MembersInjector<ResetInfoPresenter> resetInfoPresenterMembersInjector) {
    this.resetInfoPresenterMembersInjector = resetInfoPresenterMembersInjector;
  }

  @Override
  public ResetInfoPresenter get() {
    return MembersInjectors.injectMembers(
        resetInfoPresenterMembersInjector, new ResetInfoPresenter());
  }

  public static Factory<ResetInfoPresenter> create(
      MembersInjector<ResetInfoPresenter> resetInfoPresenterMembersInjector) {
    return new ResetInfoPresenter_Factory(resetInfoPresenterMembersInjector);
  }
}
