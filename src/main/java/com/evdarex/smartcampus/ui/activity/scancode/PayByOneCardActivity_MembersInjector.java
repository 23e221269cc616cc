/*
 * Sets the injected mPresenter field of a PayByOneCardActivity from a Provider. Each injection
 * takes a fresh get() from the provider, so whether the presenter is shared depends on the
 * provider's scope.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import com.evdarex.smartcampus.mvp.presenter.scancode.PayByOneCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByOneCardActivity_MembersInjector implements MembersInjector<PayByOneCardActivity> {
  private final Provider<PayByOneCardPresenter> mPresenterProvider;

  public PayByOneCardActivity_MembersInjector(Provider<PayByOneCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayByOneCardActivity> create(
      Provider<PayByOneCardPresenter> mPresenterProvider) {
    return new PayByOneCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayByOneCardActivity instance) {
    // Rejects a null activity before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMPresenter(PayByOneCardActivity instance,
      Provider<PayByOneCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
