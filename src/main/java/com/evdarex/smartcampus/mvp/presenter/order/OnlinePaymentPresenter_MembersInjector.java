/*
 * Fills OnlinePaymentPresenter's three package-private injected fields from their Providers.
 * injectMembers sets all three at once, and the static inject methods set one field each. This is
 * why those fields can't be private and why this class sits in the presenter's package.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePaymentPresenter_MembersInjector
    implements MembersInjector<OnlinePaymentPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The Providers are stored and asked for a value only when injection runs, not at construction.
   */
  public OnlinePaymentPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<OnlinePaymentPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new OnlinePaymentPresenter_MembersInjector(
        mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  /**
   * Calls get() on each Provider for every instance injected, so each presenter receives whatever
   * the Providers return at that moment.
   */
  @Override
  public void injectMembers(OnlinePaymentPresenter instance) {
    // A null instance fails here with a clear message, before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  /**
   * The static single-field setters skip the null check and leave the other two fields untouched.
   */
  public static void injectMApi(
      OnlinePaymentPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      OnlinePaymentPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(OnlinePaymentPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
