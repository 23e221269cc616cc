/*
 * Builds SuggestPresenter objects for Dagger. Each get call makes a new presenter with the
 * no-argument constructor and runs the stored MembersInjector on it before returning it. The
 * static create method is a shortcut for the constructor.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
  private final MembersInjector<SuggestPresenter> suggestPresenterMembersInjector;

  public SuggestPresenter_Factory(
      MembersInjector<SuggestPresenter> suggestPresenterMembersInjector) {
    this.suggestPresenterMembersInjector = suggestPresenterMembersInjector;
  }

  @Override
  public SuggestPresenter get() {
    return MembersInjectors.injectMembers(
        suggestPresenterMembersInjector, new SuggestPresenter());
  }

  public static Factory<SuggestPresenter> create(
      MembersInjector<SuggestPresenter> suggestPresenterMembersInjector) {
    return new SuggestPresenter_Factory(suggestPresenterMembersInjector);
  }
}
