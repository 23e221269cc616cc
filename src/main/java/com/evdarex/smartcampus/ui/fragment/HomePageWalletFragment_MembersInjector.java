/*
 * Puts a HomePageWalletPresenter from a Provider into HomePageWalletFragment.mPresenter, either
 * through injectMembers on an instance or through the static injectMPresenter.
 */
package com.evdarex.smartcampus.ui.fragment;

import com.evdarex.smartcampus.mvp.presenter.home.HomePageWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePageWalletFragment_MembersInjector implements MembersInjector<HomePageWalletFragment> {
  private final Provider<HomePageWalletPresenter> mPresenterProvider;

  public HomePageWalletFragment_MembersInjector(
      Provider<HomePageWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageWalletFragment> create(
      Provider<HomePageWalletPresenter> mPresenterProvider) {
    return new HomePageWalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageWalletFragment instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so whether fragments share a presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HomePageWalletFragment instance,
      Provider<HomePageWalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
