/*
 * Dagger members injector for RegisterSetPasswordActivity. After rejecting a null activity,
 * injectMembers takes a presenter from the stored provider and writes it into the activity's
 * mPresenter field. create() builds the injector, and the static injectMPresenter() does the same
 * field write without the null check. The field must be set before the activity's onCreate calls
 * attachView on it.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterSetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPasswordActivity_MembersInjector
    implements MembersInjector<RegisterSetPasswordActivity> {
  private final Provider<RegisterSetPasswordPresenter> mPresenterProvider;

  public RegisterSetPasswordActivity_MembersInjector(
      Provider<RegisterSetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterSetPasswordActivity> create(
      Provider<RegisterSetPasswordPresenter> mPresenterProvider) {
    return new RegisterSetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterSetPasswordActivity instance) {
    // A null activity is rejected first, so the exception names the injection rather than coming
    // from a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegisterSetPasswordActivity instance,
      Provider<RegisterSetPasswordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
