/*
 * Notice list contract built on the load-state view: supplies a keyword and an int type, receives
 * notice items, and takes refresh, load-more and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.notice;

import com.evdarex.smartcampus.mvp.model.resonse.NoticesBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 通知公告
 */

public interface NoticeListView extends BaseLoadDataView {
    void setRefreshFalse();

    void loadDataSucc(List<NoticesBean.NoticesInfoBean> data);

    String getKeyWord();
    int getType ();

    void setRecyclerViewLoadmore(boolean loadmore);

    void clearRecyclerView();


}
