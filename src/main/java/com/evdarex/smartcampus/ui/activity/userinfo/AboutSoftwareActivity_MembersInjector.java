/*
 * Supplies AboutSoftwareActivity with its presenter by reading the provider and assigning the
 * package-visible mPresenter field.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutSoftwareActivity_MembersInjector implements MembersInjector<AboutSoftwareActivity> {
  private final Provider<AboutSoftwarePresenter> mPresenterProvider;

  public AboutSoftwareActivity_MembersInjector(Provider<AboutSoftwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutSoftwareActivity> create(
      Provider<AboutSoftwarePresenter> mPresenterProvider) {
    return new AboutSoftwareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutSoftwareActivity instance) {
    // A null target is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AboutSoftwareActivity instance,
      Provider<AboutSoftwarePresenter> mPresenterProvider) {
    // Performs the same assignment as injectMembers, but with no null check on instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
