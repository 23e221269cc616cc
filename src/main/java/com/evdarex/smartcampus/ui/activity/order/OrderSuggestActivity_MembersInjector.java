/*
 * Fills OrderSuggestActivity's mPresenter field for Dagger. create and the constructor wrap a
 * Provider of the presenter. injectMembers assigns from that stored provider, while
 * injectMPresenter does the same with a provider passed in on each call. Every call asks the
 * provider again, so whether the presenter is shared depends on the provider's scope.
 */
package com.evdarex.smartcampus.ui.activity.order;

import com.evdarex.smartcampus.mvp.presenter.order.OrderSuggestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSuggestActivity_MembersInjector implements MembersInjector<OrderSuggestActivity> {
  private final Provider<OrderSuggestPresenter> mPresenterProvider;

  public OrderSuggestActivity_MembersInjector(Provider<OrderSuggestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSuggestActivity> create(
      Provider<OrderSuggestPresenter> mPresenterProvider) {
    return new OrderSuggestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSuggestActivity instance) {
    // Rejects a null activity with a NullPointerException and an explicit message before any
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderSuggestActivity instance,
      Provider<OrderSuggestPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
