/*
 * Supplies ProductDetailPresenter instances by building each one with its no-argument constructor
 * and then filling its injected fields through the members injector it was given.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final MembersInjector<ProductDetailPresenter> productDetailPresenterMembersInjector;

  public ProductDetailPresenter_Factory(
      MembersInjector<ProductDetailPresenter> productDetailPresenterMembersInjector) {
    this.productDetailPresenterMembersInjector = productDetailPresenterMembersInjector;
  }

  @Override
  public ProductDetailPresenter get() {
    // Every call makes a new presenter, and injectMembers returns that same instance once its
    // fields are set.
    return MembersInjectors.injectMembers(
        productDetailPresenterMembersInjector, new ProductDetailPresenter());
  }

  public static Factory<ProductDetailPresenter> create(
      MembersInjector<ProductDetailPresenter> productDetailPresenterMembersInjector) {
    // Static entry point that only wraps the injector in a new factory.
    return new ProductDetailPresenter_Factory(productDetailPresenterMembersInjector);
  }
}
