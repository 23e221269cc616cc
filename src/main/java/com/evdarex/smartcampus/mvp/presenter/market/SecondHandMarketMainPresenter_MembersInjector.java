/*
 * Fills the @Inject fields of a SecondHandMarketMainPresenter from three providers. injectMembers
 * sets all three fields and is what the factory runs after construction. Each static inject method
 * sets one field from the provider it is given. Every injection calls get on each provider once,
 * so whether instances are shared depends on the providers.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandMarketMainPresenter_MembersInjector
    implements MembersInjector<SecondHandMarketMainPresenter> {
  /**
   * Providers are kept instead of values so that each injection asks for its own instance.
   */
  private final Provider<ReceptionApi> mApiProvider;

  private final Provider<ToastUtils> mToastUtilsProvider;

  private final Provider<Gson> mGsonProvider;

  public SecondHandMarketMainPresenter_MembersInjector(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    this.mApiProvider = mApiProvider;
    this.mToastUtilsProvider = mToastUtilsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<SecondHandMarketMainPresenter> create(
      Provider<ReceptionApi> mApiProvider,
      Provider<ToastUtils> mToastUtilsProvider,
      Provider<Gson> mGsonProvider) {
    return new SecondHandMarketMainPresenter_MembersInjector(
        mApiProvider, mToastUtilsProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(SecondHandMarketMainPresenter instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments do not depend on one another, so their order does not matter.
    instance.mApi = mApiProvider.get();
    instance.mToastUtils = mToastUtilsProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  /**
   * This sets only mApi and leaves the other two fields as they were.
   */
  public static void injectMApi(
      SecondHandMarketMainPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMToastUtils(
      SecondHandMarketMainPresenter instance, Provider<ToastUtils> mToastUtilsProvider) {
    instance.mToastUtils = mToastUtilsProvider.get();
  }

  public static void injectMGson(
      SecondHandMarketMainPresenter instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
