/*
 * Puts a presenter taken from the provider into ProductLabelActivity's mPresenter field.
 * injectMembers throws NullPointerException for a null activity, while the static injectMPresenter
 * assigns without checking. Each call asks the provider again, so whether instances are shared
 * depends on that provider.
 */
package com.evdarex.smartcampus.ui.activity.market;

import com.evdarex.smartcampus.mvp.presenter.market.ProductLabelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductLabelActivity_MembersInjector implements MembersInjector<ProductLabelActivity> {
  private final Provider<ProductLabelPresenter> mPresenterProvider;

  public ProductLabelActivity_MembersInjector(Provider<ProductLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductLabelActivity> create(
      Provider<ProductLabelPresenter> mPresenterProvider) {
    return new ProductLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductLabelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ProductLabelActivity instance,
      Provider<ProductLabelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
