/*
 * Sets the API, toast-helper and Gson fields of an AboutSoftwarePresenter from three providers
 * captured at construction. Building the injector through create or the constructor fetches
 * nothing. Each injectMembers call asks every provider once, in the order API, toasts, Gson, and
 * assigns the results directly to the package-visible fields. The static inject methods each fill
 * a single field from a supplied provider.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutSoftwarePresenter_MembersInjector implements MembersInjector<AboutSoftwarePresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public AboutSoftwarePresenter_MembersInjector(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AboutSoftwarePresenter> create(Provider<ReceptionApi> mApiProvider, Provider<ToastUtils> mToastUtilsProvider, Provider<Gson> mGsonProvider) {  
      return new AboutSoftwarePresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AboutSoftwarePresenter instance) {  
    // Rejects a null presenter before any provider is consulted, so no dependency is created for a
    // target that cannot hold it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApi(AboutSoftwarePresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(AboutSoftwarePresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(AboutSoftwarePresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

}
