/*
 * Sets the three injected fields of an OrderSuggestPresenter from Dagger providers. injectMembers
 * calls each provider once per injection, in the order API, toast helper, Gson, and writes the
 * results into the package-visible fields. The three static methods each set a single field from a
 * provider passed in by the caller.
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
public final class OrderSuggestPresenter_MembersInjector implements MembersInjector<OrderSuggestPresenter> {
  // Providers are stored rather than their values, so each injection gets whatever the provider
  // returns at that moment.
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public OrderSuggestPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<OrderSuggestPresenter> create(Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {
    return new OrderSuggestPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(OrderSuggestPresenter instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  // No null check here, unlike injectMembers.
  public static void injectMApi(OrderSuggestPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(OrderSuggestPresenter instance,
      Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(OrderSuggestPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
