/*
 * View contract shared by several account flows, registration, password reset and change, device
 * binding, phone update and card password update or retrieval, each with its own success callback.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface RegisterSetPasswordView extends BaseView {
    void  getCodeStrSucc();
    String getPhoneStr();
    String getCodeStr();
    boolean getIsChecked();
    String getPwdFirstStr();
    String getPwdSecondStr();
    void regiseterSucc();

    RegisterTypeEnum getRegisterTypeEnum();
    void resetPwdSucc();
    void addDeviceSucc();
    /**
     * addDeviceFail is the interface's only failure callback.
     */
    void addDeviceFail();
    String getPhoneId();
    String getOperatorId();
    void updatePhoneSucc();

    String getPwdOlderStr();
    void updatePwdSucc();

    void updateOCPwdSucc();
    String getCardNoStr();
    void retrieveOCPwdSucc();
}
