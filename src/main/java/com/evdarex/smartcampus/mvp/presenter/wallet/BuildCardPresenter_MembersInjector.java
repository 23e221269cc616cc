/*
 * Fills the three @Inject fields of a BuildCardPresenter from Providers held since construction.
 * injectMembers sets all three after rejecting a null instance. The static injectM methods each
 * set one field from a Provider passed in. A fresh get on the Provider happens on every call, so
 * sharing depends on that Provider's scope.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildCardPresenter_MembersInjector
    implements MembersInjector<BuildCardPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public BuildCardPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<BuildCardPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new BuildCardPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BuildCardPresenter instance) {
    // Rejecting null here gives a clear message instead of a failure on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require the presenter's injected fields to stay non-private and in this
    // package.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(
      BuildCardPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      BuildCardPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(BuildCardPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
