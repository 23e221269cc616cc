/*
 * Supplies PayByOneCardPresenter instances: each get() builds a new presenter with the no-argument
 * constructor, then hands it to the held members injector so its injected field is filled before
 * it is returned.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayByOneCardPresenter_Factory
  implements Factory<PayByOneCardPresenter>
{
  private final MembersInjector<PayByOneCardPresenter> payByOneCardPresenterMembersInjector;
  
  public PayByOneCardPresenter_Factory(MembersInjector<PayByOneCardPresenter> membersInjector)
  {
    this.payByOneCardPresenterMembersInjector = membersInjector;
  }
  
  public static Factory<PayByOneCardPresenter> create(MembersInjector<PayByOneCardPresenter> membersInjector)
  {
    return new PayByOneCardPresenter_Factory(membersInjector);
  }
  
  @Override
  public PayByOneCardPresenter get()
  {
    // MembersInjectors.injectMembers returns the presenter it was given, so the caller gets the
    // freshly built, injected instance.
    return MembersInjectors.injectMembers(this.payByOneCardPresenterMembersInjector, new PayByOneCardPresenter());
  }
}
