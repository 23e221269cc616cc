/*
 * Fills the injected fields of a SecondHandOrderDetailPresenter from three Dagger providers.
 * injectMembers queries each provider once per call, in the order API, toast helper, Gson, and
 * assigns the results to the presenter's package-visible fields. The static inject methods each
 * set one field from a provider given by the caller, with no null check on the instance.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecondHandOrderDetailPresenter_MembersInjector implements MembersInjector<SecondHandOrderDetailPresenter> {
  // Kept as providers, so every injection asks for a value again and any sharing between
  // presenters is up to the provider.
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public SecondHandOrderDetailPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<SecondHandOrderDetailPresenter> create(
      Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new SecondHandOrderDetailPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(SecondHandOrderDetailPresenter instance) {
    // A null target fails with NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(SecondHandOrderDetailPresenter instance,
      Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(SecondHandOrderDetailPresenter instance,
      Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(SecondHandOrderDetailPresenter instance,
      Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
