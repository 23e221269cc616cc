/*
 * Fills CreditCardActivity.mPresenter from a CreditCardPresenter provider. create or the
 * constructor keeps the provider; injectMembers rejects a null activity and then assigns one
 * provider value; the static injectMPresenter assigns without that check.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import com.evdarex.smartcampus.mvp.presenter.wallet.CreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardActivity_MembersInjector implements MembersInjector<CreditCardActivity> {
  private final Provider<CreditCardPresenter> mPresenterProvider;

  public CreditCardActivity_MembersInjector(Provider<CreditCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditCardActivity> create(
      Provider<CreditCardPresenter> mPresenterProvider) {
    return new CreditCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CreditCardActivity instance, Provider<CreditCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
