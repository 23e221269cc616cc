/*
 * Builds a StoreDetailPresenter for Dagger by calling its no-argument constructor and then running
 * the supplied MembersInjector on it. Every instance returned by get() therefore has mApi set
 * before it is used. The static create method wraps the injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreDetailPresenter_Factory implements Factory<StoreDetailPresenter> {
  private final MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector;

  public StoreDetailPresenter_Factory(
      MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector) {
    this.storeDetailPresenterMembersInjector = storeDetailPresenterMembersInjector;
  }

  @Override
  public StoreDetailPresenter get() {
    return MembersInjectors.injectMembers(
        storeDetailPresenterMembersInjector, new StoreDetailPresenter());
  }

  public static Factory<StoreDetailPresenter> create(
      MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector) {
    return new StoreDetailPresenter_Factory(storeDetailPresenterMembersInjector);
  }
}
