/*
 * A Dagger members injector that fills PayByErCodeActivity's injected presenter from a provider,
 * calling get on every injection so the provider's scope decides whether the presenter is shared.
 * injectMembers rejects a null activity, while the static injectMPresenter makes the same
 * assignment without that check.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import com.evdarex.smartcampus.mvp.presenter.scancode.PayByErCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByErCodeActivity_MembersInjector implements MembersInjector<PayByErCodeActivity> {
  private final Provider<PayByErCodePresenter> mPresenterProvider;

  public PayByErCodeActivity_MembersInjector(Provider<PayByErCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayByErCodeActivity> create(
      Provider<PayByErCodePresenter> mPresenterProvider) {
    return new PayByErCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayByErCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PayByErCodeActivity instance, Provider<PayByErCodePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
