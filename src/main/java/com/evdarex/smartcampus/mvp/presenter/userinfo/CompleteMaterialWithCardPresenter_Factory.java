/*
 * Supplies CompleteMaterialWithCardPresenter objects. get makes a new presenter through its
 * package-private constructor, which this factory can call because it lives in the same package.
 * It then runs the stored members injector on the presenter and returns the filled-in result.
 * create is a static shortcut for the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CompleteMaterialWithCardPresenter_Factory implements Factory<CompleteMaterialWithCardPresenter> {
  private final MembersInjector<CompleteMaterialWithCardPresenter> completeMaterialWithCardPresenterMembersInjector;

  public CompleteMaterialWithCardPresenter_Factory(MembersInjector<CompleteMaterialWithCardPresenter> completeMaterialWithCardPresenterMembersInjector) {  
    this.completeMaterialWithCardPresenterMembersInjector = completeMaterialWithCardPresenterMembersInjector;
  }

  @Override
  public CompleteMaterialWithCardPresenter get() {  
    return MembersInjectors.injectMembers(completeMaterialWithCardPresenterMembersInjector, new CompleteMaterialWithCardPresenter());
  }

  public static Factory<CompleteMaterialWithCardPresenter> create(MembersInjector<CompleteMaterialWithCardPresenter> completeMaterialWithCardPresenterMembersInjector) {  
      return new CompleteMaterialWithCardPresenter_Factory(completeMaterialWithCardPresenterMembersInjector);
  }
}
