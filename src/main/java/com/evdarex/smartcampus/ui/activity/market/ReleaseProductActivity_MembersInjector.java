/*
 * Puts a presenter taken from the provider into ReleaseProductActivity's mPresenter field.
 * injectMembers throws NullPointerException when given a null activity, while the static
 * injectMPresenter assigns with no check. Each call asks the provider again, so whether the same
 * presenter is reused depends on that provider.
 */
package com.evdarex.smartcampus.ui.activity.market;

import com.evdarex.smartcampus.mvp.presenter.market.ReleaseProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseProductActivity_MembersInjector implements MembersInjector<ReleaseProductActivity> {
  private final Provider<ReleaseProductPresenter> mPresenterProvider;

  public ReleaseProductActivity_MembersInjector(
      Provider<ReleaseProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseProductActivity> create(
      Provider<ReleaseProductPresenter> mPresenterProvider) {
    return new ReleaseProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseProductActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ReleaseProductActivity instance,
      Provider<ReleaseProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
