/*
 * Supplies the user name, password and phone id for login, and receives the resulting user info on
 * success.
 */
package com.evdarex.smartcampus.mvp.view;

import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;

/**
 * description：登陆View Interface
 */

public interface LoginMvpView extends BaseView{

    void loginSuccess(UserInfoBean userInfoBean);

    String getUserName();

    String getPassword();
    String getPhoneId();
}
