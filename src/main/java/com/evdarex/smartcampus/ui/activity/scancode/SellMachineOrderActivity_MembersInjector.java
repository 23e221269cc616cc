/*
 * Dagger member injector that assigns the activity's mPresenter from the provider; the activity
 * attaches itself to that presenter in onCreate, so injection has to happen before then.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import com.evdarex.smartcampus.mvp.presenter.scancode.SellMachineOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellMachineOrderActivity_MembersInjector implements MembersInjector<SellMachineOrderActivity> {
  private final Provider<SellMachineOrderPresenter> mPresenterProvider;

  public SellMachineOrderActivity_MembersInjector(
      Provider<SellMachineOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellMachineOrderActivity> create(
      Provider<SellMachineOrderPresenter> mPresenterProvider) {
    return new SellMachineOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellMachineOrderActivity instance) {
    // A null activity fails here with NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static helper that writes the same field without the null check.
   */
  public static void injectMPresenter(
      SellMachineOrderActivity instance, Provider<SellMachineOrderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
