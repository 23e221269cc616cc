/*
 * Fills the three injected fields of an OrderDetailPresenter from Dagger providers. injectMembers
 * asks each provider once per call, in the order API, toast helper, Gson, and writes the results
 * straight into the presenter's package-visible fields. The static inject methods each set one
 * field, for callers that inject fields separately.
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
public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  // Providers are kept rather than their values, so each injection asks again and any sharing
  // between presenters is up to the provider's own scoping.
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public OrderDetailPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {
    return new OrderDetailPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  // Unlike injectMembers, none of the static setters check for null, so a null instance gives a
  // plain NullPointerException.
  public static void injectMApi(OrderDetailPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(OrderDetailPresenter instance,
      Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(OrderDetailPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
