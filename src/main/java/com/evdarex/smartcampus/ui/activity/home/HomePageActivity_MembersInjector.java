/*
 * Dagger members injector that sets HomePageActivity's package-visible mPresenter field from a
 * CardStatusPresenter provider, either through an instance made by create or through the static
 * injectMPresenter.
 */
package com.evdarex.smartcampus.ui.activity.home;

import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {
  private final Provider<CardStatusPresenter> mPresenterProvider;

  public HomePageActivity_MembersInjector(Provider<CardStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageActivity> create(
      Provider<CardStatusPresenter> mPresenterProvider) {
    return new HomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageActivity instance) {
    // A null activity throws NullPointerException; each call asks the provider again, so its
    // scoping decides whether a new presenter is returned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HomePageActivity instance, Provider<CardStatusPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
