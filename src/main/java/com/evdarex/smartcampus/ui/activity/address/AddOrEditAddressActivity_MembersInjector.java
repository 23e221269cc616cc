/*
 * Dagger members injector that fills AddOrEditAddressActivity's package-visible mPresenter field
 * from a presenter provider. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectMPresenter assigns without that check. Each call asks the provider again,
 * so whether presenter instances are shared is up to the provider.
 */
package com.evdarex.smartcampus.ui.activity.address;

import com.evdarex.smartcampus.mvp.presenter.address.AddOrEditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditAddressActivity_MembersInjector
    implements MembersInjector<AddOrEditAddressActivity> {
  private final Provider<AddOrEditAddressPresenter> mPresenterProvider;

  public AddOrEditAddressActivity_MembersInjector(
      Provider<AddOrEditAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrEditAddressActivity> create(
      Provider<AddOrEditAddressPresenter> mPresenterProvider) {
    return new AddOrEditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AddOrEditAddressActivity instance,
      Provider<AddOrEditAddressPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
