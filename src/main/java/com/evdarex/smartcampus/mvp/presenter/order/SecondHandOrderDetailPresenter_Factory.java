/*
 * Supplies SecondHandOrderDetailPresenter instances for Dagger: every get() call builds a new
 * presenter with the no-argument constructor, then runs the stored members injector over it so
 * mApi, mToastUtils and mGson are filled before it is handed out. create() only wraps the
 * constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecondHandOrderDetailPresenter_Factory implements Factory<SecondHandOrderDetailPresenter> {
  // Set once in the constructor and reused for each get().
  private final MembersInjector<SecondHandOrderDetailPresenter> secondHandOrderDetailPresenterMembersInjector;

  public SecondHandOrderDetailPresenter_Factory(
      MembersInjector<SecondHandOrderDetailPresenter> secondHandOrderDetailPresenterMembersInjector) {
    this.secondHandOrderDetailPresenterMembersInjector = secondHandOrderDetailPresenterMembersInjector;
  }

  @Override
  public SecondHandOrderDetailPresenter get() {
    return MembersInjectors.injectMembers(
        secondHandOrderDetailPresenterMembersInjector, new SecondHandOrderDetailPresenter());
  }

  public static Factory<SecondHandOrderDetailPresenter> create(
      MembersInjector<SecondHandOrderDetailPresenter> secondHandOrderDetailPresenterMembersInjector) {
    return new SecondHandOrderDetailPresenter_Factory(secondHandOrderDetailPresenterMembersInjector);
  }
}
