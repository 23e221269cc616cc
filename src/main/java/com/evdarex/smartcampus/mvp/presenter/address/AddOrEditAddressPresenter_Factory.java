/*
 * Supplies `AddOrEditAddressPresenter` instances to Dagger. `get` creates a fresh presenter with
 * the no-argument constructor, then runs the held members injector on it, so `mApi` is set before
 * the presenter is returned. `create` is a static shortcut for the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddOrEditAddressPresenter_Factory
    implements Factory<AddOrEditAddressPresenter> {
  private final MembersInjector<AddOrEditAddressPresenter>
      addOrEditAddressPresenterMembersInjector;

  public AddOrEditAddressPresenter_Factory(
      MembersInjector<AddOrEditAddressPresenter> addOrEditAddressPresenterMembersInjector) {
    this.addOrEditAddressPresenterMembersInjector = addOrEditAddressPresenterMembersInjector;
  }

  @Override
  public AddOrEditAddressPresenter get() {
    // Every call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        addOrEditAddressPresenterMembersInjector, new AddOrEditAddressPresenter());
  }

  public static Factory<AddOrEditAddressPresenter> create(
      MembersInjector<AddOrEditAddressPresenter> addOrEditAddressPresenterMembersInjector) {
    return new AddOrEditAddressPresenter_Factory(addOrEditAddressPresenterMembersInjector);
  }
}
