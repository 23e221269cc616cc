/*
 * Fills the three @Inject fields of HomePageMainPresenter from one Provider each: injectMembers
 * sets the API client, toast helper and Gson in one pass, while each static inject method sets a
 * single field from a provider passed in. The factory calls injectMembers right after constructing
 * the presenter, because the constructor leaves these fields unset.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageMainPresenter_MembersInjector implements MembersInjector<HomePageMainPresenter> {
  private final Provider<ReceptionApi> mApiProvider;
  private final Provider<ToastUtils> mToastUtilsProvider;
  private final Provider<Gson> mGsonProvider;

  public HomePageMainPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<HomePageMainPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new HomePageMainPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(HomePageMainPresenter instance) {
    // A null instance fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever its provider returns on this call, so whether presenters share
    // these objects depends on how the providers were set up.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(HomePageMainPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(HomePageMainPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(HomePageMainPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
