/*
 * Supplies NoticeListPresenter instances to Dagger. Each get() builds a new presenter with its
 * no-argument constructor, then runs the members injector on it, so mApi is already set when the
 * presenter is handed out.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector) {
    this.noticeListPresenterMembersInjector = noticeListPresenterMembersInjector;
  }

  @Override
  public NoticeListPresenter get() {
    // Each call yields a separate instance; nothing is cached at this level.
    return MembersInjectors.injectMembers(
        noticeListPresenterMembersInjector, new NoticeListPresenter());
  }

  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector) {
    return new NoticeListPresenter_Factory(noticeListPresenterMembersInjector);
  }
}
