/*
 * Sets the presenter field of CompleteMaterialWithoutCardFragment from a Provider, as part of the
 * injection that the fragment's setupFragmentComponent performs.
 */
package com.evdarex.smartcampus.ui.fragment.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.CompleteMaterialWithoutCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteMaterialWithoutCardFragment_MembersInjector
    implements MembersInjector<CompleteMaterialWithoutCardFragment> {
  /**
   * The provider is asked for a presenter on each injection, so each fragment gets whatever
   * instance it returns.
   */
  private final Provider<CompleteMaterialWithoutCardPresenter> mPresenterProvider;

  public CompleteMaterialWithoutCardFragment_MembersInjector(
      Provider<CompleteMaterialWithoutCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompleteMaterialWithoutCardFragment> create(
      Provider<CompleteMaterialWithoutCardPresenter> mPresenterProvider) {
    return new CompleteMaterialWithoutCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteMaterialWithoutCardFragment instance) {
    // A null fragment is refused with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static variant that sets the same field on a given fragment without needing an injector
   * instance.
   */
  public static void injectMPresenter(
      CompleteMaterialWithoutCardFragment instance,
      Provider<CompleteMaterialWithoutCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
