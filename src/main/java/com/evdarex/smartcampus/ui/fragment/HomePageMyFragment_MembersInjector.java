/*
 * Gives HomePageMyFragment its single presenter field for Dagger. create wraps a Provider, and
 * injectMembers rejects a null fragment with a NullPointerException, then stores what the
 * provider's get returns. The static injectMPresenter sets the same field with no null check.
 */
package com.evdarex.smartcampus.ui.fragment;

import com.evdarex.smartcampus.mvp.presenter.home.HomePageMyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageMyFragment_MembersInjector implements MembersInjector<HomePageMyFragment> {
  private final Provider<HomePageMyPresenter> mPresenterProvider;

  public HomePageMyFragment_MembersInjector(Provider<HomePageMyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageMyFragment> create(
      Provider<HomePageMyPresenter> mPresenterProvider) {
    return new HomePageMyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageMyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HomePageMyFragment instance, Provider<HomePageMyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
