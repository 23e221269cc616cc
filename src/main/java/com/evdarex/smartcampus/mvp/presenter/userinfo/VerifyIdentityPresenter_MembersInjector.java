/*
 * Fills the three @Inject fields of a VerifyIdentityPresenter from Providers given at
 * construction. injectMembers sets all of them in one call after a null check. Each static injectM
 * method sets a single field from a Provider passed in directly. Every call asks its Provider
 * again, so whether instances are shared depends on that Provider's scope.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyIdentityPresenter_MembersInjector
    implements MembersInjector<VerifyIdentityPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public VerifyIdentityPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<VerifyIdentityPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new VerifyIdentityPresenter_MembersInjector(
        mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(VerifyIdentityPresenter instance) {
    // A null instance fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so in the presenter they must stay non-private and in this
    // package.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(
      VerifyIdentityPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      VerifyIdentityPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(
      VerifyIdentityPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
