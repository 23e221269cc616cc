/*
 * Fills StoreProductPresenter's field-injected mApi from a Provider, asking the provider again on
 * each call. This same-package assignment only compiles because the field is not private.
 * injectMembers rejects a null instance with a NullPointerException. The static injectMApi does
 * the same assignment without that check.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreProductPresenter_MembersInjector
    implements MembersInjector<StoreProductPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public StoreProductPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<StoreProductPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new StoreProductPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(StoreProductPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(
      StoreProductPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
