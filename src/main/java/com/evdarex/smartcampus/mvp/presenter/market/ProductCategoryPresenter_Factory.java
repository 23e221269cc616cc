/*
 * Builds ProductCategoryPresenter objects for Dagger. Each get call creates a new presenter with
 * the no-argument constructor, runs the members injector supplied at creation on it, and returns
 * that presenter once mApi, mToastUtils and mGson are set.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductCategoryPresenter_Factory implements Factory<ProductCategoryPresenter> {
  /**
   * Given once, through the constructor or create, and used by every get call after that.
   */
  private final MembersInjector<ProductCategoryPresenter> productCategoryPresenterMembersInjector;

  public ProductCategoryPresenter_Factory(
      MembersInjector<ProductCategoryPresenter> productCategoryPresenterMembersInjector) {
    this.productCategoryPresenterMembersInjector = productCategoryPresenterMembersInjector;
  }

  @Override
  public ProductCategoryPresenter get() {
    return MembersInjectors.injectMembers(
        productCategoryPresenterMembersInjector, new ProductCategoryPresenter());
  }

  public static Factory<ProductCategoryPresenter> create(
      MembersInjector<ProductCategoryPresenter> productCategoryPresenterMembersInjector) {
    return new ProductCategoryPresenter_Factory(productCategoryPresenterMembersInjector);
  }
}
