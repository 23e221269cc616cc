/*
 * Fills a presenter's injected fields from one Provider per dependency. injectMembers asks each
 * provider for a value and assigns it directly to the package-private field. The static inject
 * methods each do the same for a single field. Because values come from Provider.get at injection
 * time, each presenter receives whatever the providers return at that moment.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPasswordPresenter_MembersInjector
    implements MembersInjector<RegisterSetPasswordPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public RegisterSetPasswordPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<RegisterSetPasswordPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new RegisterSetPasswordPresenter_MembersInjector(
        mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(RegisterSetPasswordPresenter instance) {
    // Null is rejected up front, so a missing instance fails with a clear message rather than on
    // the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  /**
   * Sets only mApi and leaves the other two fields as they were, for callers that inject fields
   * one at a time.
   */
  public static void injectMApi(
      RegisterSetPasswordPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      RegisterSetPasswordPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(
      RegisterSetPasswordPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
