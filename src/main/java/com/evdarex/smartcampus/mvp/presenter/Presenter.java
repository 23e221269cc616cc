/*
 * Contract for presenters: attachView gives the presenter its view, and detachView releases it.
 */
package com.evdarex.smartcampus.mvp.presenter;

public interface Presenter<V> {
    void attachView(V mvpView);
    void detachView();
}
