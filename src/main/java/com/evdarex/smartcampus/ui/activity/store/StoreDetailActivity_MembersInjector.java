/*
 * Dagger members injector that fills StoreDetailActivity's mPresenter from a provider. create
 * wraps a provider, injectMembers sets the field on a given activity, and the static
 * injectMPresenter does the same without the null check.
 */
package com.evdarex.smartcampus.ui.activity.store;

import com.evdarex.smartcampus.mvp.presenter.store.StoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
	private final Provider<StoreDetailPresenter> mPresenterProvider;

	public StoreDetailActivity_MembersInjector(Provider<StoreDetailPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<StoreDetailActivity> create(Provider<StoreDetailPresenter> mPresenterProvider) {
		return new StoreDetailActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(StoreDetailActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each call asks the provider again; whether that yields a new presenter depends on
			// the provider's scope.
			instance.mPresenter = mPresenterProvider.get();
		}
	}

	public static void injectMPresenter(StoreDetailActivity instance, Provider<StoreDetailPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
