/*
 * Fills NoticeListPresenter's package-private mApi field from a Provider. This is why the field
 * can't be private and why this class sits in the same package as the presenter.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListPresenter_MembersInjector
    implements MembersInjector<NoticeListPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public NoticeListPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<NoticeListPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new NoticeListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(NoticeListPresenter instance) {
    // A null instance fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static variant that sets only mApi and has no null check.
   */
  public static void injectMApi(NoticeListPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
