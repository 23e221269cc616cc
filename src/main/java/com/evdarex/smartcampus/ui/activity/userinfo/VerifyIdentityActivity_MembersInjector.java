/*
 * Sets VerifyIdentityActivity's mPresenter field from a Provider, through an injector instance or
 * through the static helper. Each injection calls get() once, so the provider's scope decides
 * whether the activity receives a shared presenter or a fresh one.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.VerifyIdentityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class VerifyIdentityActivity_MembersInjector implements MembersInjector<VerifyIdentityActivity> {
  private final Provider<VerifyIdentityPresenter> mPresenterProvider;

  public VerifyIdentityActivity_MembersInjector(
      Provider<VerifyIdentityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyIdentityActivity> create(
      Provider<VerifyIdentityPresenter> mPresenterProvider) {
    return new VerifyIdentityActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity is rejected with NullPointerException before the field is assigned.
   */
  @Override
  public void injectMembers(VerifyIdentityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that hold no injector instance; it skips the null check that
   * injectMembers performs.
   */
  public static void injectMPresenter(
      VerifyIdentityActivity instance,
      Provider<VerifyIdentityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
