/*
 * Supplies OrderDetailActivity with its presenter by calling the provider's get and assigning the
 * result to mPresenter on each injection. injectMembers rejects a null activity with
 * NullPointerException. The static injectMPresenter assigns without that check.
 */
package com.evdarex.smartcampus.ui.activity.order;

import com.evdarex.smartcampus.mvp.presenter.order.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that returns a new injector wrapping the given provider.
   */
  public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> mPresenterProvider) {
      return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderDetailActivity instance, Provider<OrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
