/*
 * Dagger member injector for NoticeFragment. It keeps a Provider for NoticeListPresenter, and
 * injectMembers assigns a presenter taken from it to the fragment's package-private mPresenter
 * field.
 */
package com.evdarex.smartcampus.ui.fragment.notices;

import com.evdarex.smartcampus.mvp.presenter.notice.NoticeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticeListPresenter> mPresenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticeListPresenter> mPresenterProvider) {
    return new NoticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // A null target is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant of the same assignment with no null check, so a null instance fails on the
   * assignment itself.
   */
  public static void injectMPresenter(NoticeFragment instance,
      Provider<NoticeListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
