/*
 * Sets SureOrderPresenter's single injected field, mApi, from a ReceptionApi provider. Dagger's
 * injectMembers rejects a null presenter, while the static injectMApi lets a caller set the field
 * from any provider it passes in.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SureOrderPresenter_MembersInjector
  implements MembersInjector<SureOrderPresenter>
{
  private final Provider<ReceptionApi> mApiProvider;
  
  public SureOrderPresenter_MembersInjector(Provider<ReceptionApi> apiProvider)
  {
    this.mApiProvider = apiProvider;
  }
  
  public static MembersInjector<SureOrderPresenter> create(Provider<ReceptionApi> apiProvider)
  {
    return new SureOrderPresenter_MembersInjector(apiProvider);
  }
  
  public static void injectMApi(SureOrderPresenter presenter, Provider<ReceptionApi> provider)
  {
    presenter.mApi = provider.get();
  }
  
  @Override
  public void injectMembers(SureOrderPresenter presenter)
  {
    // Throws before touching the provider, so a null target never triggers creation of a
    // ReceptionApi.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether presenters share one api instance depends on the
    // provider.
    presenter.mApi = this.mApiProvider.get();
  }
}
