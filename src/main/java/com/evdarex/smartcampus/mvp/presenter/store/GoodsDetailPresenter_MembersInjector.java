/*
 * Dagger MembersInjector that fills the package-visible mApi field of a built
 * GoodsDetailPresenter, asking the kept ReceptionApi Provider again on every call.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailPresenter_MembersInjector implements MembersInjector<GoodsDetailPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public GoodsDetailPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<GoodsDetailPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new GoodsDetailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static version of the same write for callers with only a provider; it skips the null check, so
   * a null instance fails at the field assignment.
   */
  public static void injectMApi(GoodsDetailPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
