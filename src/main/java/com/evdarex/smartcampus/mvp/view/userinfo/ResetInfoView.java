/*
 * View contract that supplies an info type and a new string, and gets editSuccess.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.view.BaseView;

public interface ResetInfoView extends BaseView{
    int getInfoType();
    String getNewString();
    void editSuccess();
}
