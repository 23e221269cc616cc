/*
 * Supplies SecondHandOrderOnlinePaymentPresenter instances for Dagger. Each get() call constructs
 * a new presenter with its no-argument constructor and passes it through the stored members
 * injector, which sets mApi, mToastUtils and mGson before the presenter is returned. create() is a
 * static shortcut to the constructor, so no instance is reused.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecondHandOrderOnlinePaymentPresenter_Factory implements Factory<SecondHandOrderOnlinePaymentPresenter> {
  // Fixed at construction and applied to every presenter this factory builds.
  private final MembersInjector<SecondHandOrderOnlinePaymentPresenter> secondHandOrderOnlinePaymentPresenterMembersInjector;

  public SecondHandOrderOnlinePaymentPresenter_Factory(
      MembersInjector<SecondHandOrderOnlinePaymentPresenter> secondHandOrderOnlinePaymentPresenterMembersInjector) {
    this.secondHandOrderOnlinePaymentPresenterMembersInjector = secondHandOrderOnlinePaymentPresenterMembersInjector;
  }

  @Override
  public SecondHandOrderOnlinePaymentPresenter get() {
    return MembersInjectors.injectMembers(
        secondHandOrderOnlinePaymentPresenterMembersInjector, new SecondHandOrderOnlinePaymentPresenter());
  }

  public static Factory<SecondHandOrderOnlinePaymentPresenter> create(
      MembersInjector<SecondHandOrderOnlinePaymentPresenter> secondHandOrderOnlinePaymentPresenterMembersInjector) {
    return new SecondHandOrderOnlinePaymentPresenter_Factory(secondHandOrderOnlinePaymentPresenterMembersInjector);
  }
}
