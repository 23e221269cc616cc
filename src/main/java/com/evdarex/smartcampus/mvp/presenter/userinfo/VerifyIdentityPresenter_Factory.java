/*
 * Builds VerifyIdentityPresenter instances for Dagger. get creates the presenter through its
 * no-argument constructor, then passes it to the stored MembersInjector, which fills its @Inject
 * fields before it is returned. create is the static entry point that wraps a given injector in a
 * new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VerifyIdentityPresenter_Factory implements Factory<VerifyIdentityPresenter> {
  private final MembersInjector<VerifyIdentityPresenter> verifyIdentityPresenterMembersInjector;

  public VerifyIdentityPresenter_Factory(
      MembersInjector<VerifyIdentityPresenter> verifyIdentityPresenterMembersInjector) {
    this.verifyIdentityPresenterMembersInjector = verifyIdentityPresenterMembersInjector;
  }

  @Override
  public VerifyIdentityPresenter get() {
    return MembersInjectors.injectMembers(
        verifyIdentityPresenterMembersInjector, new VerifyIdentityPresenter());
  }

  public static Factory<VerifyIdentityPresenter> create(
      MembersInjector<VerifyIdentityPresenter> verifyIdentityPresenterMembersInjector) {
    return new VerifyIdentityPresenter_Factory(verifyIdentityPresenterMembersInjector);
  }
}
