/*
 * Start screen contract that receives the loaded ad information.
 */
package com.evdarex.smartcampus.mvp.view;

import com.evdarex.smartcampus.mvp.model.resonse.AdInformation;

/**
 * 启动页
 */

public interface StartMvpView extends BaseView {
    void getAdInfoSucc(AdInformation adInformation);
}
