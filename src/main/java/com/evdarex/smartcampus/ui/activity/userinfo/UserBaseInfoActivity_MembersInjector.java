/*
 * Sets UserBaseInfoActivity's mPresenter field from a Provider, either through an injector
 * instance or through the static helper. Both call get() once per injection, so whether two
 * activities share a presenter depends on the provider's scope.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.UserBaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UserBaseInfoActivity_MembersInjector implements MembersInjector<UserBaseInfoActivity> {
  private final Provider<UserBaseInfoPresenter> mPresenterProvider;

  public UserBaseInfoActivity_MembersInjector(Provider<UserBaseInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserBaseInfoActivity> create(
      Provider<UserBaseInfoPresenter> mPresenterProvider) {
    return new UserBaseInfoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity is rejected with NullPointerException before any field is touched.
   */
  @Override
  public void injectMembers(UserBaseInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that hold no injector instance; unlike injectMembers, it does no null
   * check on the activity.
   */
  public static void injectMPresenter(
      UserBaseInfoActivity instance, Provider<UserBaseInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
