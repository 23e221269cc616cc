/*
 * Dagger Factory for SellMachineOrderPresenter: each get call builds a fresh presenter with the
 * no-argument constructor and runs the stored MembersInjector on it, so mApi is set before the
 * caller receives the instance.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SellMachineOrderPresenter_Factory implements Factory<SellMachineOrderPresenter> {
  private final MembersInjector<SellMachineOrderPresenter> sellMachineOrderPresenterMembersInjector;

  public SellMachineOrderPresenter_Factory(
      MembersInjector<SellMachineOrderPresenter> sellMachineOrderPresenterMembersInjector) {
    this.sellMachineOrderPresenterMembersInjector = sellMachineOrderPresenterMembersInjector;
  }

  @Override
  public SellMachineOrderPresenter get() {
    // The new object is injected and then returned, so get calls never share a presenter.
    return MembersInjectors.injectMembers(
        sellMachineOrderPresenterMembersInjector, new SellMachineOrderPresenter());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<SellMachineOrderPresenter> create(
      MembersInjector<SellMachineOrderPresenter> sellMachineOrderPresenterMembersInjector) {
    return new SellMachineOrderPresenter_Factory(sellMachineOrderPresenterMembersInjector);
  }
}
