/*
 * Builds a StoreSearchListPresenter for Dagger by calling its no-argument constructor and then
 * running the supplied MembersInjector on it. Every instance returned by get() therefore has its
 * injected fields set before the view is attached. The static create method wraps the injector in
 * a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreSearchListPresenter_Factory implements Factory<StoreSearchListPresenter> {
  private final MembersInjector<StoreSearchListPresenter> storeSearchListPresenterMembersInjector;

  public StoreSearchListPresenter_Factory(
      MembersInjector<StoreSearchListPresenter> storeSearchListPresenterMembersInjector) {
    this.storeSearchListPresenterMembersInjector = storeSearchListPresenterMembersInjector;
  }

  @Override
  public StoreSearchListPresenter get() {
    return MembersInjectors.injectMembers(
        storeSearchListPresenterMembersInjector, new StoreSearchListPresenter());
  }

  public static Factory<StoreSearchListPresenter> create(
      MembersInjector<StoreSearchListPresenter> storeSearchListPresenterMembersInjector) {
    return new StoreSearchListPresenter_Factory(storeSearchListPresenterMembersInjector);
  }
}
