/*
 * Fills the `@Inject` field `mApi` of an `AddOrEditAddressPresenter` from a
 * `Provider<ReceptionApi>`. `injectMembers` rejects a null target with a `NullPointerException`
 * and then assigns the provider's value. The static `injectMApi` performs the same assignment
 * without the null check.
 */
package com.evdarex.smartcampus.mvp.presenter.address;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditAddressPresenter_MembersInjector
    implements MembersInjector<AddOrEditAddressPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public AddOrEditAddressPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AddOrEditAddressPresenter> create(
      Provider<ReceptionApi> mApiProvider) {
    return new AddOrEditAddressPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether presenters share one api object
    // depends on that provider.
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(
      AddOrEditAddressPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
