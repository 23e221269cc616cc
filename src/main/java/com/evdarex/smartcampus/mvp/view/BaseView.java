package com.evdarex.smartcampus.mvp.view;

import android.content.Context;

/**
 * UI接口
 */

public interface BaseView {


    /**
     * 显示 dialog
     */
    void showProgressDialog(String msg);

    /**
     * dismiss progress dialog
     */
    void dismissProgressDialog();

    /**
     *  显示 LoadingView.
     */
    void showLoading();

    /**
     * 隐藏LoadingView
     */
    void hideLoading();

    /**
     * 获取网络状态
     */
    boolean isNetworkConnected();


    /**
     * 当前Context
     */
    Context getContext();

    /**
     * 显示 toast
     */
    void showToast(String msg);

    /**
     * hide  keyboard
     */
    void hideKeyboard();

}
