/*
 * Fills NoticesDetailPresenter's package-private mApi field from a Provider. This explains why the
 * field can't be private and why this class shares the presenter's package.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesDetailPresenter_MembersInjector
    implements MembersInjector<NoticesDetailPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public NoticesDetailPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<NoticesDetailPresenter> create(
      Provider<ReceptionApi> mApiProvider) {
    return new NoticesDetailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(NoticesDetailPresenter instance) {
    // A null instance fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static variant that sets only mApi and has no null check.
   */
  public static void injectMApi(
      NoticesDetailPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
