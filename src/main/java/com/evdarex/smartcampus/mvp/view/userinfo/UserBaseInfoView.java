/*
 * View contract with two argument-free success callbacks: head update and user info load.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.view.BaseView;

public interface UserBaseInfoView extends BaseView{
    void updateUserHeadSucc();
    void getUserInfoSucc();
}
