/*
 * Fills the three injected fields of a SecondHandOrderOnlinePaymentPresenter (mApi, mToastUtils,
 * mGson) from Providers held by this injector. Dagger calls injectMembers on an already
 * constructed presenter. The static inject methods each set one field from a provider passed in by
 * the caller, so a single field can be re-injected on its own.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandOrderOnlinePaymentPresenter_MembersInjector
  implements MembersInjector<SecondHandOrderOnlinePaymentPresenter>
{
  private final Provider<ReceptionApi> mApiProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<ToastUtils> mToastUtilsProvider;
  
  /**
   * Arguments come in the order api, toast utils, gson, which differs from the field order; create
   * forwards them in this same order.
   */
  public SecondHandOrderOnlinePaymentPresenter_MembersInjector(Provider<ReceptionApi> apiProvider, Provider<ToastUtils> toastUtilsProvider, Provider<Gson> gsonProvider)
  {
    this.mApiProvider = apiProvider;
    this.mToastUtilsProvider = toastUtilsProvider;
    this.mGsonProvider = gsonProvider;
  }
  
  public static MembersInjector<SecondHandOrderOnlinePaymentPresenter> create(Provider<ReceptionApi> apiProvider, Provider<ToastUtils> toastUtilsProvider, Provider<Gson> gsonProvider)
  {
    return new SecondHandOrderOnlinePaymentPresenter_MembersInjector(apiProvider, toastUtilsProvider, gsonProvider);
  }
  
  public static void injectMApi(SecondHandOrderOnlinePaymentPresenter presenter, Provider<ReceptionApi> provider)
  {
    presenter.mApi = provider.get();
  }
  
  public static void injectMGson(SecondHandOrderOnlinePaymentPresenter presenter, Provider<Gson> provider)
  {
    presenter.mGson = provider.get();
  }
  
  public static void injectMToastUtils(SecondHandOrderOnlinePaymentPresenter presenter, Provider<ToastUtils> provider)
  {
    presenter.mToastUtils = provider.get();
  }
  
  @Override
  public void injectMembers(SecondHandOrderOnlinePaymentPresenter presenter)
  {
    // Rejects a null presenter before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider's own scoping decides whether presenters
    // share one ReceptionApi, ToastUtils or Gson.
    presenter.mApi = this.mApiProvider.get();
    presenter.mToastUtils = this.mToastUtilsProvider.get();
    presenter.mGson = this.mGsonProvider.get();
  }
}
