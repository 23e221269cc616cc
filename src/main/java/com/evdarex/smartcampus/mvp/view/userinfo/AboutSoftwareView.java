/*
 * View contract that receives version info through updateVersion and answers isMain as a boolean.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.resonse.VersionInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface AboutSoftwareView  extends BaseView{
    void updateVersion(VersionInfoBean versionInfoBean);
    boolean isMain();
}
