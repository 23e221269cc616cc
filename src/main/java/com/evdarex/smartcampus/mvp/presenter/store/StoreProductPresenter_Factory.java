/*
 * Builds a StoreProductPresenter for Dagger by calling its no-argument constructor and then
 * running the supplied MembersInjector on it. Every instance returned by get() therefore has mApi
 * set before use. The static create method wraps the injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreProductPresenter_Factory implements Factory<StoreProductPresenter> {
  private final MembersInjector<StoreProductPresenter> storeProductPresenterMembersInjector;

  public StoreProductPresenter_Factory(
      MembersInjector<StoreProductPresenter> storeProductPresenterMembersInjector) {
    this.storeProductPresenterMembersInjector = storeProductPresenterMembersInjector;
  }

  @Override
  public StoreProductPresenter get() {
    return MembersInjectors.injectMembers(
        storeProductPresenterMembersInjector, new StoreProductPresenter());
  }

  public static Factory<StoreProductPresenter> create(
      MembersInjector<StoreProductPresenter> storeProductPresenterMembersInjector) {
    return new StoreProductPresenter_Factory(storeProductPresenterMembersInjector);
  }
}
