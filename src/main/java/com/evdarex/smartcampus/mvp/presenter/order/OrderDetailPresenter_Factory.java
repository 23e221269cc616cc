/*
 * Supplies OrderDetailPresenter instances for Dagger: each get() builds a fresh presenter with its
 * no-argument constructor and passes it through the stored members injector, which fills its
 * injected fields before the instance is returned, so no two calls share an instance.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  // Fills mApi, mToastUtils and mGson on every new presenter; it is fixed at construction.
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector) {
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
  }

  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector, new OrderDetailPresenter());
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector) {
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector);
  }
}
