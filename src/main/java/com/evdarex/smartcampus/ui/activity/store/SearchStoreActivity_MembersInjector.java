/*
 * Sets the presenter field of a SearchStoreActivity from a Provider. injectMembers rejects a null
 * instance. The static injectMPresenter does the same assignment without that check. Each call
 * takes a new get() from the provider, so whether the presenter is shared depends on that
 * provider.
 */
package com.evdarex.smartcampus.ui.activity.store;

import com.evdarex.smartcampus.mvp.presenter.store.StoreSearchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStoreActivity_MembersInjector
    implements MembersInjector<SearchStoreActivity> {
  private final Provider<StoreSearchListPresenter> mPresenterProvider;

  public SearchStoreActivity_MembersInjector(
      Provider<StoreSearchListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchStoreActivity> create(
      Provider<StoreSearchListPresenter> mPresenterProvider) {
    return new SearchStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchStoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchStoreActivity instance, Provider<StoreSearchListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
