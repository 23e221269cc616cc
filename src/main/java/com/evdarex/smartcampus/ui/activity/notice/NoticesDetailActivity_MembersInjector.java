/*
 * Fills NoticesDetailActivity's mPresenter from a Provider, either through an instance made by
 * create and then injectMembers, or through the static injectMPresenter.
 */
package com.evdarex.smartcampus.ui.activity.notice;

import com.evdarex.smartcampus.mvp.presenter.notice.NoticesDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesDetailActivity_MembersInjector implements MembersInjector<NoticesDetailActivity> {
    private final Provider<NoticesDetailPresenter> mPresenterProvider;

    public NoticesDetailActivity_MembersInjector(Provider<NoticesDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NoticesDetailActivity> create(Provider<NoticesDetailPresenter> mPresenterProvider) {
        return new NoticesDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NoticesDetailActivity instance) {
        // A null instance is rejected with a NullPointerException; otherwise the provider is asked
        // for a presenter on every injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this assigns straight away without checking the instance for null.
     */
    public static void injectMPresenter(NoticesDetailActivity instance, Provider<NoticesDetailPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
