/*
 * Supplies PayByErCodePresenter instances: each get() creates a new presenter with the no-argument
 * constructor and passes it through the members injector, so mApi is set before the caller
 * receives it.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayByErCodePresenter_Factory
  implements Factory<PayByErCodePresenter>
{
  private final MembersInjector<PayByErCodePresenter> payByErCodePresenterMembersInjector;
  
  public PayByErCodePresenter_Factory(MembersInjector<PayByErCodePresenter> membersInjector)
  {
    this.payByErCodePresenterMembersInjector = membersInjector;
  }
  
  public static Factory<PayByErCodePresenter> create(MembersInjector<PayByErCodePresenter> membersInjector)
  {
    return new PayByErCodePresenter_Factory(membersInjector);
  }
  
  @Override
  public PayByErCodePresenter get()
  {
    // MembersInjectors.injectMembers fills the fields and hands back the same presenter instance.
    return MembersInjectors.injectMembers(this.payByErCodePresenterMembersInjector, new PayByErCodePresenter());
  }
}
