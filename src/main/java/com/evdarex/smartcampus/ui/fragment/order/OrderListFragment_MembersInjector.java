/*
 * Puts the order list fragment's presenter in place from a Provider. injectMembers rejects a null
 * fragment and then assigns the presenter; injectMPresenter does the same assignment without the
 * null check.
 */
package com.evdarex.smartcampus.ui.fragment.order;

import com.evdarex.smartcampus.mvp.presenter.home.HomePageOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<HomePageOrderPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<HomePageOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<HomePageOrderPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderListFragment instance,
      Provider<HomePageOrderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
