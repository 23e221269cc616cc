/*
 * Dagger member injector for MyProductListFragment. It holds a Provider for MyProductPresenter,
 * and injectMembers assigns a presenter taken from it to the fragment's package-private mPresenter
 * field.
 */
package com.evdarex.smartcampus.ui.fragment.market;

import com.evdarex.smartcampus.mvp.presenter.market.MyProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProductListFragment_MembersInjector implements MembersInjector<MyProductListFragment> {
  private final Provider<MyProductPresenter> mPresenterProvider;

  public MyProductListFragment_MembersInjector(Provider<MyProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyProductListFragment> create(
      Provider<MyProductPresenter> mPresenterProvider) {
    return new MyProductListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyProductListFragment instance) {
    // A null target fails fast here with a NullPointerException instead of at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that does the same assignment without the null check, so a null instance fails
   * on the assignment itself.
   */
  public static void injectMPresenter(MyProductListFragment instance,
      Provider<MyProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
