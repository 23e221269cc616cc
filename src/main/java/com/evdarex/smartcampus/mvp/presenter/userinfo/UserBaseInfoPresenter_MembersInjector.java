/*
 * Sets the one injected field of a UserBaseInfoPresenter, the ReceptionApi, from a Dagger
 * provider, either through injectMembers or the static injectMApi. The field is assigned directly
 * because it is package-private and in the same package. A null instance in injectMembers throws a
 * NullPointerException before the provider is called.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBaseInfoPresenter_MembersInjector
    implements MembersInjector<UserBaseInfoPresenter> {
  private final Provider<ReceptionApi> mApiProvider;

  public UserBaseInfoPresenter_MembersInjector(Provider<ReceptionApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<UserBaseInfoPresenter> create(
      Provider<ReceptionApi> mApiProvider) {
    return new UserBaseInfoPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(UserBaseInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(
      UserBaseInfoPresenter instance, Provider<ReceptionApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
