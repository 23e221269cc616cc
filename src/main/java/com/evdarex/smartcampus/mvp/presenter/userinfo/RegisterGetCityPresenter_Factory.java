/*
 * Dagger factory for RegisterGetCityPresenter. Every get call creates a new presenter through its
 * package-visible no-argument constructor and returns it only after the stored members injector
 * has set its mApi, mToastUtils and mGson fields.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterGetCityPresenter_Factory implements Factory<RegisterGetCityPresenter> {
  private final MembersInjector<RegisterGetCityPresenter> registerGetCityPresenterMembersInjector;

  public RegisterGetCityPresenter_Factory(
      MembersInjector<RegisterGetCityPresenter> registerGetCityPresenterMembersInjector) {
    this.registerGetCityPresenterMembersInjector = registerGetCityPresenterMembersInjector;
  }

  @Override
  public RegisterGetCityPresenter get() {
    return MembersInjectors.injectMembers(
        registerGetCityPresenterMembersInjector, new RegisterGetCityPresenter());
  }

  public static Factory<RegisterGetCityPresenter> create(
      MembersInjector<RegisterGetCityPresenter> registerGetCityPresenterMembersInjector) {
    // Equivalent to the constructor, but returns the instance typed as Factory for wiring code.
    return new RegisterGetCityPresenter_Factory(registerGetCityPresenterMembersInjector);
  }
}
