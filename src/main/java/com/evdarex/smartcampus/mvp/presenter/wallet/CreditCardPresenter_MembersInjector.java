/*
 * Dagger members injector that fills CreditCardPresenter's three @Inject fields from their
 * Providers. The factory calls injectMembers once on each new presenter.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardPresenter_MembersInjector
    implements MembersInjector<CreditCardPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Stores the three Providers without calling them; each get() happens only when a presenter is
   * injected.
   */
  public CreditCardPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<CreditCardPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new CreditCardPresenter_MembersInjector(mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(CreditCardPresenter instance) {
    if (instance == null) {
      // A null instance is rejected with an explicit message before any Provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned from its own Provider.get() in the order api, toast helper, Gson.
    // Whether the objects are shared between presenters depends on the Provider bindings.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  /**
   * Static per-field setter that assigns only mApi and does not check the instance for null.
   */
  public static void injectMApi(CreditCardPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      CreditCardPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    // Static setter that assigns only the toast helper and leaves the other fields as they were.
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(CreditCardPresenter instance, Provider<Gson> mGsonProvider) {
    // Static setter that assigns only the Gson field and does not check the instance for null.
    instance.mGson = mGsonProvider.get();
  }
}
