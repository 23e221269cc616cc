/*
 * Dagger MembersInjector that writes the package-visible mApi field of an existing
 * StoreCommentPresenter, querying the kept ReceptionApi Provider on each injection.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreCommentPresenter_MembersInjector implements MembersInjector<StoreCommentPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public StoreCommentPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<StoreCommentPresenter> create(Provider<ReceptionApi> mApiProvider) {
    return new StoreCommentPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(StoreCommentPresenter instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static form of the same write for callers with only a provider; a null instance here fails at
   * the field access, since there is no null check.
   */
  public static void injectMApi(StoreCommentPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
