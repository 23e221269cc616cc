/*
 * Sets the activity's presenter field from a Provider, either through a reusable MembersInjector
 * instance or through the static injectMPresenter helper.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import com.evdarex.smartcampus.mvp.presenter.wallet.BuildCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildCardActivity_MembersInjector implements MembersInjector<BuildCardActivity> {
  private final Provider<BuildCardPresenter> mPresenterProvider;

  public BuildCardActivity_MembersInjector(Provider<BuildCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuildCardActivity> create(
      Provider<BuildCardPresenter> mPresenterProvider) {
    return new BuildCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuildCardActivity instance) {
    // A null activity is rejected with NullPointerException before the field is touched; every
    // injection asks the provider again instead of keeping a presenter here.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BuildCardActivity instance, Provider<BuildCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
