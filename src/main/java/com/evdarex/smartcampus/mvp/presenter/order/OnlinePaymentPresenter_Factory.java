/*
 * Supplies OnlinePaymentPresenter instances to Dagger. Each get() builds a new presenter with its
 * no-argument constructor, then runs the members injector on it, so mApi, mToastUtils and mGson
 * are set before the object is handed out.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnlinePaymentPresenter_Factory implements Factory<OnlinePaymentPresenter> {
  private final MembersInjector<OnlinePaymentPresenter> onlinePaymentPresenterMembersInjector;

  public OnlinePaymentPresenter_Factory(
      MembersInjector<OnlinePaymentPresenter> onlinePaymentPresenterMembersInjector) {
    this.onlinePaymentPresenterMembersInjector = onlinePaymentPresenterMembersInjector;
  }

  @Override
  public OnlinePaymentPresenter get() {
    // Each call yields a separate, freshly injected instance.
    return MembersInjectors.injectMembers(
        onlinePaymentPresenterMembersInjector, new OnlinePaymentPresenter());
  }

  public static Factory<OnlinePaymentPresenter> create(
      MembersInjector<OnlinePaymentPresenter> onlinePaymentPresenterMembersInjector) {
    return new OnlinePaymentPresenter_Factory(onlinePaymentPresenterMembersInjector);
  }
}
