/*
 * Sets the injected fields of RegisterGetCityPresenter from three Dagger providers: the
 * ReceptionApi client, the ToastUtils helper and Gson. injectMembers fills all three at once, and
 * RegisterGetCityPresenter_Factory relies on it after constructing a presenter. Each static
 * injectM method fills one field from a provider given per call. Values come from the providers at
 * injection time, not when this injector is built.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterGetCityPresenter_MembersInjector
    implements MembersInjector<RegisterGetCityPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public RegisterGetCityPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<RegisterGetCityPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new RegisterGetCityPresenter_MembersInjector(
        mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(RegisterGetCityPresenter instance) {
    // Fails fast with a descriptive message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before the presenter issues requests, since getCities and getSchools call mApi
    // directly.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(
      RegisterGetCityPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      RegisterGetCityPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(RegisterGetCityPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
