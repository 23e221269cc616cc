/*
 * Dagger Factory for StoreCommentPresenter: every get call makes a new presenter and runs the
 * stored MembersInjector on it before returning, so pageNum starts at 1 in each instance.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreCommentPresenter_Factory implements Factory<StoreCommentPresenter> {
  private final MembersInjector<StoreCommentPresenter> storeCommentPresenterMembersInjector;

  public StoreCommentPresenter_Factory(
      MembersInjector<StoreCommentPresenter> storeCommentPresenterMembersInjector) {
    this.storeCommentPresenterMembersInjector = storeCommentPresenterMembersInjector;
  }

  @Override
  public StoreCommentPresenter get() {
    // The same object that was constructed is injected and returned.
    return MembersInjectors.injectMembers(
        storeCommentPresenterMembersInjector, new StoreCommentPresenter());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static Factory<StoreCommentPresenter> create(
      MembersInjector<StoreCommentPresenter> storeCommentPresenterMembersInjector) {
    return new StoreCommentPresenter_Factory(storeCommentPresenterMembersInjector);
  }
}
