/*
 * Supplies NoticesDetailPresenter instances to Dagger. Each get() builds a new presenter with its
 * no-argument constructor, then runs the members injector on it, so mApi is set before the object
 * is handed out.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticesDetailPresenter_Factory implements Factory<NoticesDetailPresenter> {
  private final MembersInjector<NoticesDetailPresenter> noticesDetailPresenterMembersInjector;

  public NoticesDetailPresenter_Factory(
      MembersInjector<NoticesDetailPresenter> noticesDetailPresenterMembersInjector) {
    this.noticesDetailPresenterMembersInjector = noticesDetailPresenterMembersInjector;
  }

  @Override
  public NoticesDetailPresenter get() {
    // Each call yields a separate, freshly injected instance.
    return MembersInjectors.injectMembers(
        noticesDetailPresenterMembersInjector, new NoticesDetailPresenter());
  }

  public static Factory<NoticesDetailPresenter> create(
      MembersInjector<NoticesDetailPresenter> noticesDetailPresenterMembersInjector) {
    return new NoticesDetailPresenter_Factory(noticesDetailPresenterMembersInjector);
  }
}
