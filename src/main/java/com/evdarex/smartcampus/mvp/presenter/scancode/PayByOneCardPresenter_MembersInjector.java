/*
 * Dagger MembersInjector that sets the package-visible mApi field of an already built
 * PayByOneCardPresenter; it keeps the ReceptionApi Provider and asks it again on every injection.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByOneCardPresenter_MembersInjector implements MembersInjector<PayByOneCardPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public PayByOneCardPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PayByOneCardPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new PayByOneCardPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PayByOneCardPresenter instance) {
    // A null target is rejected before any provider call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static form of the same field write, for callers holding only a provider; it has no null
   * check, so a null instance fails on the field access.
   */
  public static void injectMApi(PayByOneCardPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
