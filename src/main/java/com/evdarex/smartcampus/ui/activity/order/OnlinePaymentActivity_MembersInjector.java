/*
 * Sets OnlinePaymentActivity's mPresenter from a Provider, either through create and then
 * injectMembers or through the static injectMPresenter.
 */
package com.evdarex.smartcampus.ui.activity.order;

import com.evdarex.smartcampus.mvp.presenter.order.OnlinePaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePaymentActivity_MembersInjector implements MembersInjector<OnlinePaymentActivity> {
    private final Provider<OnlinePaymentPresenter> mPresenterProvider;

    public OnlinePaymentActivity_MembersInjector(Provider<OnlinePaymentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OnlinePaymentActivity> create(Provider<OnlinePaymentPresenter> mPresenterProvider) {
        return new OnlinePaymentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OnlinePaymentActivity instance) {
        // A null instance is rejected with a NullPointerException; each successful call takes a
        // presenter from the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Assigns directly without checking the instance for null.
     */
    public static void injectMPresenter(OnlinePaymentActivity instance, Provider<OnlinePaymentPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
