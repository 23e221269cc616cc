/*
 * Dagger members injector for RegisterActivity. It keeps a provider of RegisterGetCityPresenter,
 * and injectMembers writes the presenter that provider returns into the activity's mPresenter
 * field. create() is the factory that builds the injector, and injectMPresenter() does the same
 * single field write without the null check.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterGetCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterGetCityPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterGetCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterGetCityPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected first, so the exception names the injection rather than coming
    // from a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegisterActivity instance, Provider<RegisterGetCityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
