/*
 * A Dagger members injector that fills the activity's mPresenter field from a Provider. The
 * constructor or create stores the provider. injectMembers throws a NullPointerException for a
 * null instance and otherwise takes one presenter from the provider. The static injectMPresenter
 * makes the same assignment without the null check.
 */
package com.evdarex.smartcampus.ui.activity.order;

import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondHandOrderDetailActivity_MembersInjector implements MembersInjector<SecondHandOrderDetailActivity> {
    private final Provider<SecondHandOrderDetailPresenter> mPresenterProvider;

    public SecondHandOrderDetailActivity_MembersInjector(Provider<SecondHandOrderDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecondHandOrderDetailActivity> create(
            Provider<SecondHandOrderDetailPresenter> mPresenterProvider) {
        return new SecondHandOrderDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecondHandOrderDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so the provider's scoping decides whether
            // presenters are shared.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(SecondHandOrderDetailActivity instance,
            Provider<SecondHandOrderDetailPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
