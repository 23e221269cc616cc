/*
 * Injects the presenter into SecondHandOrderOnlinePaymentActivity. injectMembers refuses a null
 * activity with NullPointerException, then sets the package-visible mPresenter field from the
 * provider's get(). injectMPresenter performs the same assignment without the null check. Each
 * call fetches from the provider again, so whether instances are shared depends on how the
 * provider is scoped.
 */
package com.evdarex.smartcampus.ui.activity.market;

import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderOnlinePaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandOrderOnlinePaymentActivity_MembersInjector
    implements MembersInjector<SecondHandOrderOnlinePaymentActivity> {
  private final Provider<SecondHandOrderOnlinePaymentPresenter> mPresenterProvider;

  public SecondHandOrderOnlinePaymentActivity_MembersInjector(
      Provider<SecondHandOrderOnlinePaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondHandOrderOnlinePaymentActivity> create(
      Provider<SecondHandOrderOnlinePaymentPresenter> mPresenterProvider) {
    return new SecondHandOrderOnlinePaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondHandOrderOnlinePaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SecondHandOrderOnlinePaymentActivity instance,
      Provider<SecondHandOrderOnlinePaymentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
