/*
 * Supplies presenter instances: get() creates a new presenter with its no-arg constructor and
 * passes it through the stored members injector, so mApi, mToastUtils and mGson are set before the
 * caller uses it. Each call to get() returns a separate instance. create is a static shortcut
 * around the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterSetPasswordPresenter_Factory
    implements Factory<RegisterSetPasswordPresenter> {
  private final MembersInjector<RegisterSetPasswordPresenter>
      registerSetPasswordPresenterMembersInjector;

  public RegisterSetPasswordPresenter_Factory(
      MembersInjector<RegisterSetPasswordPresenter> registerSetPasswordPresenterMembersInjector) {
    this.registerSetPasswordPresenterMembersInjector =
        registerSetPasswordPresenterMembersInjector;
  }

  @Override
  public RegisterSetPasswordPresenter get() {
    // The injector has to run here because the presenter's constructor sets none of its
    // dependencies.
    return MembersInjectors.injectMembers(
        registerSetPasswordPresenterMembersInjector, new RegisterSetPasswordPresenter());
  }

  public static Factory<RegisterSetPasswordPresenter> create(
      MembersInjector<RegisterSetPasswordPresenter> registerSetPasswordPresenterMembersInjector) {
    return new RegisterSetPasswordPresenter_Factory(registerSetPasswordPresenterMembersInjector);
  }
}
