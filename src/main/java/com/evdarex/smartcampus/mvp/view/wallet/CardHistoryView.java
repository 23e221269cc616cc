/*
 * View contract for a card history list: supplies history type and a time string, receives
 * CardDetailBean lists, and has hooks for load-more, ending refresh and clearing.
 */
package com.evdarex.smartcampus.mvp.view.wallet;

import com.evdarex.smartcampus.mvp.model.resonse.CardDetailBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

public interface CardHistoryView extends BaseLoadDataView {
    int getHistoryType();
    String getTimeStr();
    void loadDataSucc(List<CardDetailBean> list);
    void  setRecyclerViewLoadmore(boolean isMore);
    void setRefreshFalse();
    void clearRecyclerView();
}
