/*
 * Supplies SureOrderPresenter instances: each get() builds a new presenter with the no-argument
 * constructor, then runs the held members injector to fill mApi before returning it.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SureOrderPresenter_Factory
  implements Factory<SureOrderPresenter>
{
  private final MembersInjector<SureOrderPresenter> sureOrderPresenterMembersInjector;
  
  public SureOrderPresenter_Factory(MembersInjector<SureOrderPresenter> membersInjector)
  {
    this.sureOrderPresenterMembersInjector = membersInjector;
  }
  
  public static Factory<SureOrderPresenter> create(MembersInjector<SureOrderPresenter> membersInjector)
  {
    return new SureOrderPresenter_Factory(membersInjector);
  }
  
  @Override
  public SureOrderPresenter get()
  {
    // injectMembers returns the same instance it was given, after filling its fields.
    return MembersInjectors.injectMembers(this.sureOrderPresenterMembersInjector, new SureOrderPresenter());
  }
}
