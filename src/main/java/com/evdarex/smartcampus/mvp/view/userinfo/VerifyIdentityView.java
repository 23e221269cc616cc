/*
 * View contract for an identity check: supplies phone, code, phone id and password, and gets
 * code-sent, success and failure callbacks.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.view.BaseView;

public interface VerifyIdentityView extends BaseView{
    String getPhone();
    void getVerifyCodeSucc();
    String getCode();
    void verifyIdentitySucc();
    void verifyIdentityFail();
    String getPhoneId();
    String getPassword();
}
