/*
 * Supplies SecondHandMarketMainActivity with its presenter. injectMembers rejects a null activity
 * with NullPointerException, then writes the provider's get() into the package-visible mPresenter
 * field. injectMPresenter makes the same assignment without that check. Each call asks the
 * provider again, so whether activities share a presenter depends on the provider.
 */
package com.evdarex.smartcampus.ui.activity.market;

import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandMarketMainActivity_MembersInjector
    implements MembersInjector<SecondHandMarketMainActivity> {
  private final Provider<SecondHandMarketMainPresenter> mPresenterProvider;

  public SecondHandMarketMainActivity_MembersInjector(
      Provider<SecondHandMarketMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondHandMarketMainActivity> create(
      Provider<SecondHandMarketMainPresenter> mPresenterProvider) {
    return new SecondHandMarketMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondHandMarketMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SecondHandMarketMainActivity instance,
      Provider<SecondHandMarketMainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
