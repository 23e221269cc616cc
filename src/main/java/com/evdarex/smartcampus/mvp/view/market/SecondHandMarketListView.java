/*
 * Second-hand list contract built on the load-state view: supplies a category id and product
 * title, and receives product pages plus refresh, load-more and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 二手市场商品列表页
 */

public interface SecondHandMarketListView extends BaseLoadDataView {
    void setRefreshFalse();
    void loadDataSucc(List<ProductBean> productList);
    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
    String getCategoryId ();
    String getProductTitle();
}
