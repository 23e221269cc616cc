/*
 * Fills StoreProductFragment's mPresenter field with a value from mPresenterProvider.get().
 * injectMembers first rejects a null fragment with NullPointerException; the static
 * injectMPresenter performs the same assignment without that check, and create only wraps a
 * provider in a new injector.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import com.evdarex.smartcampus.mvp.presenter.store.StoreProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreProductFragment_MembersInjector implements MembersInjector<StoreProductFragment> {
  private final Provider<StoreProductPresenter> mPresenterProvider;

  public StoreProductFragment_MembersInjector(Provider<StoreProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreProductFragment> create(
      Provider<StoreProductPresenter> mPresenterProvider) {
    return new StoreProductFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StoreProductFragment instance, Provider<StoreProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
