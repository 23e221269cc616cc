/*
 * Notice detail contract: supplies the notice id and receives the detail bean for it.
 */
package com.evdarex.smartcampus.mvp.view.notice;

import com.evdarex.smartcampus.mvp.model.resonse.NoticesDetailBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 通知公告
 */

public interface NoticesDetailView extends BaseView{

    String getNoticesId();

    void getNoticesDetalSucc(NoticesDetailBean notices);
}
