/*
 * Sets the fragment's presenter field from a Provider. injectMembers refuses a null fragment with
 * a NullPointerException, while the static injectMPresenter assigns without that check. Each call
 * takes a fresh get(), so whether fragments share one presenter depends on the provider's scope.
 */
package com.evdarex.smartcampus.ui.fragment.wallet;

import com.evdarex.smartcampus.mvp.presenter.wallet.CardHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryFragment_MembersInjector implements MembersInjector<CardHistoryFragment> {
  private final Provider<CardHistoryPresenter> mPresenterProvider;

  public CardHistoryFragment_MembersInjector(Provider<CardHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardHistoryFragment> create(
      Provider<CardHistoryPresenter> mPresenterProvider) {
    return new CardHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which is why mPresenter cannot be private in the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CardHistoryFragment instance, Provider<CardHistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
