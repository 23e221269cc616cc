/*
 * Dagger Factory for GoodsDetailPresenter: get constructs a new presenter and runs the stored
 * MembersInjector on it, so every caller gets its own instance with mApi already set.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    this.goodsDetailPresenterMembersInjector = goodsDetailPresenterMembersInjector;
  }

  @Override
  public GoodsDetailPresenter get() {
    // The injector fills mApi on the new object, which is then returned as is.
    return MembersInjectors.injectMembers(
        goodsDetailPresenterMembersInjector, new GoodsDetailPresenter());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    return new GoodsDetailPresenter_Factory(goodsDetailPresenterMembersInjector);
  }
}
