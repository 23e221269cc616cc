/*
 * Dagger factory for CreditCardPresenter. Each get() builds a new instance with the no-argument
 * constructor, then lets the members injector set its api, toast and Gson fields before returning
 * it.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditCardPresenter_Factory implements Factory<CreditCardPresenter> {
  private final MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector;

  public CreditCardPresenter_Factory(
      MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector) {
    this.creditCardPresenterMembersInjector = creditCardPresenterMembersInjector;
  }

  @Override
  public CreditCardPresenter get() {
    // Dagger's helper runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        creditCardPresenterMembersInjector, new CreditCardPresenter());
  }

  public static Factory<CreditCardPresenter> create(
      MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector) {
    return new CreditCardPresenter_Factory(creditCardPresenterMembersInjector);
  }
}
