/*
 * Gives HomePageMainFragment its three presenters through Dagger's MembersInjector contract. A
 * component gets an instance from create, passing one Provider per presenter, and calls
 * injectMembers on each fragment to fill all three fields at once. The static inject methods each
 * set a single field, for callers that inject fields one at a time.
 */
package com.evdarex.smartcampus.ui.fragment;

import com.evdarex.smartcampus.mvp.presenter.home.HomePageMainPresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageMainFragment_MembersInjector implements MembersInjector<HomePageMainFragment> {
  private final Provider<HomePageMainPresenter> mPresenterProvider;

  private final Provider<CardStatusPresenter> mCardStatusPresenterProvider;

  private final Provider<AboutSoftwarePresenter> mSoftwarePresenterProvider;

  public HomePageMainFragment_MembersInjector(Provider<HomePageMainPresenter> mPresenterProvider,
      Provider<CardStatusPresenter> mCardStatusPresenterProvider,
      Provider<AboutSoftwarePresenter> mSoftwarePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCardStatusPresenterProvider = mCardStatusPresenterProvider;
    this.mSoftwarePresenterProvider = mSoftwarePresenterProvider;
  }

  public static MembersInjector<HomePageMainFragment> create(
      Provider<HomePageMainPresenter> mPresenterProvider,
      Provider<CardStatusPresenter> mCardStatusPresenterProvider,
      Provider<AboutSoftwarePresenter> mSoftwarePresenterProvider) {
    return new HomePageMainFragment_MembersInjector(
        mPresenterProvider, mCardStatusPresenterProvider, mSoftwarePresenterProvider);
  }

  @Override
  public void injectMembers(HomePageMainFragment instance) {
    // A null fragment fails here with a NullPointerException, before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order: main, card status, about-software. If a provider
    // throws, the fields after it stay unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mCardStatusPresenter = mCardStatusPresenterProvider.get();
    instance.mSoftwarePresenter = mSoftwarePresenterProvider.get();
  }

  /**
   * These static setters skip the null check that injectMembers does, so a null instance fails on
   * the field write instead.
   */
  public static void injectMPresenter(
      HomePageMainFragment instance, Provider<HomePageMainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMCardStatusPresenter(
      HomePageMainFragment instance, Provider<CardStatusPresenter> mCardStatusPresenterProvider) {
    instance.mCardStatusPresenter = mCardStatusPresenterProvider.get();
  }

  public static void injectMSoftwarePresenter(
      HomePageMainFragment instance, Provider<AboutSoftwarePresenter> mSoftwarePresenterProvider) {
    instance.mSoftwarePresenter = mSoftwarePresenterProvider.get();
  }
}
