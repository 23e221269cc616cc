/*
 * Supplies OrderSuggestPresenter instances for Dagger: each get() creates a new presenter and runs
 * it through the stored members injector so mApi, mToastUtils and mGson are set before it is
 * returned; create() is a static shortcut to the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderSuggestPresenter_Factory implements Factory<OrderSuggestPresenter> {
  // Shared by every get() call; set once in the constructor.
  private final MembersInjector<OrderSuggestPresenter> orderSuggestPresenterMembersInjector;

  public OrderSuggestPresenter_Factory(
      MembersInjector<OrderSuggestPresenter> orderSuggestPresenterMembersInjector) {
    this.orderSuggestPresenterMembersInjector = orderSuggestPresenterMembersInjector;
  }

  @Override
  public OrderSuggestPresenter get() {
    return MembersInjectors.injectMembers(
        orderSuggestPresenterMembersInjector, new OrderSuggestPresenter());
  }

  public static Factory<OrderSuggestPresenter> create(
      MembersInjector<OrderSuggestPresenter> orderSuggestPresenterMembersInjector) {
    return new OrderSuggestPresenter_Factory(orderSuggestPresenterMembersInjector);
  }
}
