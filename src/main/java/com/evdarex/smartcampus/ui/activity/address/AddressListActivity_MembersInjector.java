/*
 * Dagger members injector that sets AddressListActivity's package-visible mPresenter field from a
 * provider. injectMembers throws a NullPointerException for a null activity, while the static
 * injectMPresenter makes the same assignment without that check. The provider is asked again on
 * every call, so whether presenter instances are shared depends on it.
 */
package com.evdarex.smartcampus.ui.activity.address;

import com.evdarex.smartcampus.mvp.presenter.address.AddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector
    implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressListPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AddressListActivity instance,
      Provider<AddressListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
