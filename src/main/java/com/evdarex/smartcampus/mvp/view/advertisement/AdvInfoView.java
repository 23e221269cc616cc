/*
 * Ad position screen contract that receives the ad position list bean once it is fetched.
 */
package com.evdarex.smartcampus.mvp.view.advertisement;

import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 广告位
 */

public interface AdvInfoView extends BaseView {
    void getAdvInfoSucc (AdvPositionListBean advPositionListBean);
}
