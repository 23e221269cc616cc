/*
 * Sets PayByErCodePresenter's one injected field, mApi, from a ReceptionApi provider. Dagger's
 * injectMembers rejects a null presenter first, and the static injectMApi sets the field from a
 * provider supplied by the caller.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import com.evdarex.smartcampus.api.ReceptionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByErCodePresenter_MembersInjector
  implements MembersInjector<PayByErCodePresenter>
{
  private final Provider<ReceptionApi> mApiProvider;
  
  public PayByErCodePresenter_MembersInjector(Provider<ReceptionApi> apiProvider)
  {
    this.mApiProvider = apiProvider;
  }
  
  public static MembersInjector<PayByErCodePresenter> create(Provider<ReceptionApi> apiProvider)
  {
    return new PayByErCodePresenter_MembersInjector(apiProvider);
  }
  
  public static void injectMApi(PayByErCodePresenter presenter, Provider<ReceptionApi> provider)
  {
    presenter.mApi = provider.get();
  }
  
  @Override
  public void injectMembers(PayByErCodePresenter presenter)
  {
    // The null check runs before the provider, so a null target never causes a ReceptionApi to be
    // created.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each injection; sharing of the api instance is up to the provider's scope.
    presenter.mApi = this.mApiProvider.get();
  }
}
