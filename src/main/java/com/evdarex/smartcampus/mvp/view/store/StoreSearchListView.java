/*
 * View contract for store search results: supplies keyword, store type and type id, receives
 * result lists, and has hooks for load-more, stopping refresh and clearing the list.
 */
package com.evdarex.smartcampus.mvp.view.store;

import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

public interface StoreSearchListView extends BaseLoadDataView{
    int getStoreType();
    String getKeyWord();
    void loadDataSucc(List<StoreInfoBean> list);
    void setRecyclerViewLoadmore(boolean isMore);
    String getTypeId();
    void setRefreshFalse();
    void clearRecyclerView();
}
