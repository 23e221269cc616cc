/*
 * Builds MyProductPresenter objects for Dagger. Each get call constructs a new presenter and
 * passes it through the members injector given at creation. It returns that object once the
 * injected fields are set.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyProductPresenter_Factory implements Factory<MyProductPresenter> {
  /**
   * Supplied once through the constructor or create, and reused by every get call.
   */
  private final MembersInjector<MyProductPresenter> myProductPresenterMembersInjector;

  public MyProductPresenter_Factory(
      MembersInjector<MyProductPresenter> myProductPresenterMembersInjector) {
    this.myProductPresenterMembersInjector = myProductPresenterMembersInjector;
  }

  @Override
  public MyProductPresenter get() {
    return MembersInjectors.injectMembers(
        myProductPresenterMembersInjector, new MyProductPresenter());
  }

  public static Factory<MyProductPresenter> create(
      MembersInjector<MyProductPresenter> myProductPresenterMembersInjector) {
    return new MyProductPresenter_Factory(myProductPresenterMembersInjector);
  }
}
