/*
 * Home page contract: receives index data and store lists to append, plus commands to stop
 * refreshing, toggle load-more and clear the list.
 */
package com.evdarex.smartcampus.mvp.view.home;

import com.evdarex.smartcampus.mvp.model.resonse.HomeDataBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

import java.util.List;

/**
 * 首页
 */

public interface HomePageMianView extends BaseView {
    void getIndexInfoSucc(HomeDataBean homeDataBean);

    void setRefreshFalse();
    void addListData (List<StoreInfoBean> data);
    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
}
