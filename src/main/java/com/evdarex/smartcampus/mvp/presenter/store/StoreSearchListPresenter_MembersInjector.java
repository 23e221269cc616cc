/*
 * Fills the three injected fields of a StoreSearchListPresenter (the API, the toast helper and the
 * Gson instance) from providers held since construction. The constructor and create only store the
 * providers, so nothing is fetched until injectMembers runs, which asks each provider once per
 * target in a fixed order: API, toasts, then Gson. The static inject methods set one field from a
 * given provider, for callers that need only that field.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSearchListPresenter_MembersInjector implements MembersInjector<StoreSearchListPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public StoreSearchListPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<StoreSearchListPresenter> create(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
      return new StoreSearchListPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(StoreSearchListPresenter instance) {  
    // A null target fails here with a descriptive NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(StoreSearchListPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(StoreSearchListPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(StoreSearchListPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

}
