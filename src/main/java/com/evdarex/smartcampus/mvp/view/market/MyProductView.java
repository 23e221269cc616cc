/*
 * My products contract built on the load-state view: supplies the product type and receives
 * product lists, plus refresh, load-more and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 我的商品
 */

public interface MyProductView extends BaseLoadDataView {
    void setRefreshFalse();

    int getProductType();
    void loadDataSucc(List<ProductBean> productList);
    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
}
