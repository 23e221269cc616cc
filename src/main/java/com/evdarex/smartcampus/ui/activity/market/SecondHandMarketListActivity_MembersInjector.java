/*
 * Injects the presenter into SecondHandMarketListActivity's mPresenter field from a Provider. The
 * component builds this injector with create, and each injectMembers call asks the provider for a
 * presenter. Whether successive calls share one instance depends on the provider's scope.
 */
package com.evdarex.smartcampus.ui.activity.market;

import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandMarketListActivity_MembersInjector
    implements MembersInjector<SecondHandMarketListActivity> {
  private final Provider<SecondHandMarketListPresenter> mPresenterProvider;

  public SecondHandMarketListActivity_MembersInjector(
      Provider<SecondHandMarketListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondHandMarketListActivity> create(
      Provider<SecondHandMarketListPresenter> mPresenterProvider) {
    return new SecondHandMarketListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondHandMarketListActivity instance) {
    // A null activity fails fast with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field on an instance that already exists, without building an
   * injector.
   */
  public static void injectMPresenter(
      SecondHandMarketListActivity instance,
      Provider<SecondHandMarketListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
