/*
 * Sets the presenter field of CompleteMaterialWithCardFragment from a Provider, as part of the
 * injection that the fragment's setupFragmentComponent performs.
 */
package com.evdarex.smartcampus.ui.fragment.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.CompleteMaterialWithCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteMaterialWithCardFragment_MembersInjector
    implements MembersInjector<CompleteMaterialWithCardFragment> {
  /**
   * The provider is asked for a presenter on each injection, so each fragment gets whatever
   * instance it returns.
   */
  private final Provider<CompleteMaterialWithCardPresenter> mPresenterProvider;

  public CompleteMaterialWithCardFragment_MembersInjector(
      Provider<CompleteMaterialWithCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompleteMaterialWithCardFragment> create(
      Provider<CompleteMaterialWithCardPresenter> mPresenterProvider) {
    return new CompleteMaterialWithCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteMaterialWithCardFragment instance) {
    // A null fragment is refused with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static variant that sets the same field on a given fragment without an injector instance.
   */
  public static void injectMPresenter(
      CompleteMaterialWithCardFragment instance,
      Provider<CompleteMaterialWithCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
