/*
 * Dagger's member injector for ResetInfoActivity sets its mPresenter field from a Provider. A new
 * presenter is requested from the provider on each injection.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.ResetInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetInfoActivity_MembersInjector implements MembersInjector<ResetInfoActivity> {
  private final Provider<ResetInfoPresenter> mPresenterProvider;

  public ResetInfoActivity_MembersInjector(Provider<ResetInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetInfoActivity> create(
      Provider<ResetInfoPresenter> mPresenterProvider) {
    return new ResetInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetInfoActivity instance) {
    // Rejects null explicitly, so a bad call fails here and not inside the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for injecting just this field. Unlike injectMembers it does no null check on
   * instance.
   */
  public static void injectMPresenter(
      ResetInfoActivity instance, Provider<ResetInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
