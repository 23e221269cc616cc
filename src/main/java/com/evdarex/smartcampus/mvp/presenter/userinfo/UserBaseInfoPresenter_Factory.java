/*
 * Builds UserBaseInfoPresenter objects for Dagger. Each get call creates a new presenter with the
 * no-argument constructor, lets the stored MembersInjector set its API field, and returns it. The
 * static create method wraps the constructor, so callers need only the MembersInjector.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserBaseInfoPresenter_Factory implements Factory<UserBaseInfoPresenter> {
  private final MembersInjector<UserBaseInfoPresenter> userBaseInfoPresenterMembersInjector;

  public UserBaseInfoPresenter_Factory(
      MembersInjector<UserBaseInfoPresenter> userBaseInfoPresenterMembersInjector) {
    this.userBaseInfoPresenterMembersInjector = userBaseInfoPresenterMembersInjector;
  }

  @Override
  public UserBaseInfoPresenter get() {
    return MembersInjectors.injectMembers(
        userBaseInfoPresenterMembersInjector, new UserBaseInfoPresenter());
  }

  public static Factory<UserBaseInfoPresenter> create(
      MembersInjector<UserBaseInfoPresenter> userBaseInfoPresenterMembersInjector) {
    return new UserBaseInfoPresenter_Factory(userBaseInfoPresenterMembersInjector);
  }
}
