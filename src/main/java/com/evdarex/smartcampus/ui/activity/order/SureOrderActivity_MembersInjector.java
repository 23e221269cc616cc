/*
 * Sets SureOrderActivity's mPresenter from a Dagger provider. injectMembers rejects a null
 * activity, while the static injectMPresenter assigns with no null check. Each call takes a fresh
 * get from the provider, so whether the presenter is shared depends on how that provider is
 * scoped.
 */
package com.evdarex.smartcampus.ui.activity.order;

import com.evdarex.smartcampus.mvp.presenter.order.SureOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SureOrderActivity_MembersInjector implements MembersInjector<SureOrderActivity> {
  private final Provider<SureOrderPresenter> mPresenterProvider;

  public SureOrderActivity_MembersInjector(Provider<SureOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SureOrderActivity> create(
      Provider<SureOrderPresenter> mPresenterProvider) {
    return new SureOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SureOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SureOrderActivity instance,
      Provider<SureOrderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
