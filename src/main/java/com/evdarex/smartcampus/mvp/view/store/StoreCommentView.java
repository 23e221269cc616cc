/*
 * View contract for a list of store comments: supplies the store id and receives comment lists,
 * with hooks to toggle load-more, stop refreshing and clear the list.
 */
package com.evdarex.smartcampus.mvp.view.store;

import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

public interface StoreCommentView extends BaseLoadDataView{
    void setRecyclerViewLoadmore(boolean isMore);
    void getStoreCommentSucc(List<CommentDetailBean> list);
    void setRefreshFalse();
    void clearRecyclerView();
    String getStoreId();
}
