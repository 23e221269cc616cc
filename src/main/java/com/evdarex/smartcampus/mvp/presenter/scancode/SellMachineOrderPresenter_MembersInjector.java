/*
 * Dagger MembersInjector that writes the package-visible mApi field of an existing
 * SellMachineOrderPresenter, calling the kept ReceptionApi Provider again on each injection.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellMachineOrderPresenter_MembersInjector implements MembersInjector<SellMachineOrderPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public SellMachineOrderPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SellMachineOrderPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new SellMachineOrderPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SellMachineOrderPresenter instance) {
    // A null target is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static twin of injectMembers for callers that hold only a provider; with no null check, a null
   * instance fails when the field is written.
   */
  public static void injectMApi(SellMachineOrderPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
