/*
 * Fills the fragment's injected presenter field from a Provider, calling get() once for each
 * injection. The constructor and create only store the provider, and injectMPresenter sets the
 * same field without the null check.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import com.evdarex.smartcampus.mvp.presenter.store.StoreCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreCommentFragment_MembersInjector implements MembersInjector<StoreCommentFragment> {
  private final Provider<StoreCommentPresenter> mPresenterProvider;

  public StoreCommentFragment_MembersInjector(Provider<StoreCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreCommentFragment> create(
      Provider<StoreCommentPresenter> mPresenterProvider) {
    return new StoreCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreCommentFragment instance) {
    // A null instance fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(StoreCommentFragment instance,
      Provider<StoreCommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
