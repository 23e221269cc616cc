/*
 * Dagger members injector that sets CardStatusPresenter's mApi field from a Provider. The factory
 * runs it on each new instance.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardStatusPresenter_MembersInjector
    implements MembersInjector<CardStatusPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public CardStatusPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<CardStatusPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new CardStatusPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(CardStatusPresenter instance) {
    if (instance == null) {
      // A null instance is rejected with an explicit message rather than failing on the field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets a new or a shared api object depends on how the Provider is
    // bound.
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(
      CardStatusPresenter instance, Provider<ReceptionApi> mApiProvider) {
    // Static form that sets only mApi and does not check the instance for null.
    instance.mApi = mApiProvider.get();
  }
}
