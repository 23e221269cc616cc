/*
 * Supplies ProductLabelPresenter instances by building each one with its no-argument constructor
 * and then filling its injected fields through the members injector it was given.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductLabelPresenter_Factory implements Factory<ProductLabelPresenter> {
  private final MembersInjector<ProductLabelPresenter> productLabelPresenterMembersInjector;

  public ProductLabelPresenter_Factory(
      MembersInjector<ProductLabelPresenter> productLabelPresenterMembersInjector) {
    this.productLabelPresenterMembersInjector = productLabelPresenterMembersInjector;
  }

  @Override
  public ProductLabelPresenter get() {
    // Every call makes a new presenter, and injectMembers returns that same instance once its
    // fields are set.
    return MembersInjectors.injectMembers(
        productLabelPresenterMembersInjector, new ProductLabelPresenter());
  }

  public static Factory<ProductLabelPresenter> create(
      MembersInjector<ProductLabelPresenter> productLabelPresenterMembersInjector) {
    // Static entry point that only wraps the injector in a new factory.
    return new ProductLabelPresenter_Factory(productLabelPresenterMembersInjector);
  }
}
