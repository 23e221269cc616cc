/*
 * Assigns the API, toast-helper and Gson dependencies of a CompleteMaterialWithCardPresenter from
 * providers kept since construction. Creating the injector does not touch the providers.
 * injectMembers asks each one once per target, in the order API, toasts, Gson, and writes straight
 * into the package-visible fields. The static inject methods cover the case where only one field
 * must be filled from a given provider.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteMaterialWithCardPresenter_MembersInjector implements MembersInjector<CompleteMaterialWithCardPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public CompleteMaterialWithCardPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<CompleteMaterialWithCardPresenter> create(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
      return new CompleteMaterialWithCardPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(CompleteMaterialWithCardPresenter instance) {  
    // A null presenter is refused with a clear message before any provider produces a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(CompleteMaterialWithCardPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(CompleteMaterialWithCardPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(CompleteMaterialWithCardPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

}
