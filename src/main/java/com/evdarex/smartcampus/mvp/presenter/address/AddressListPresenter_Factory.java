/*
 * Supplies `AddressListPresenter` instances to Dagger. `get` creates a new presenter and runs the
 * held members injector on it, so `mApi` is set before it is returned. `create` wraps the
 * constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;

  public AddressListPresenter_Factory(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector) {
    this.addressListPresenterMembersInjector = addressListPresenterMembersInjector;
  }

  @Override
  public AddressListPresenter get() {
    // A new presenter is built on each call; there is no caching in this class.
    return MembersInjectors.injectMembers(
        addressListPresenterMembersInjector, new AddressListPresenter());
  }

  public static Factory<AddressListPresenter> create(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector) {
    return new AddressListPresenter_Factory(addressListPresenterMembersInjector);
  }
}
