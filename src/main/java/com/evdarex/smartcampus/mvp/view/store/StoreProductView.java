/*
 * View contract for a store's product list: it supplies store id, store type, type id and the
 * isServier flag, and receives goods types, goods lists, a delivery bean and a confirmed order's
 * details, alongside load-more, refresh and clear hooks.
 */
package com.evdarex.smartcampus.mvp.view.store;

import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodTypeBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;
import java.util.Map;

public interface StoreProductView extends BaseLoadDataView {
    int getStoreType();
    int isServier();
    String getTypeId();
    String getStoreId();
    void setRecyclerViewLoadmore(boolean isMore);
    void getGoodsTypeSucc(List<GoodTypeBean> list);
    void getGoodsListSucc(List<GoodsInfoBean> list);
    void setRefreshFalse();
    void clearRecyclerView();
    /**
     * Selected goods as a map keyed by string, the same signature GoodsDetailView declares.
     */
    Map<String, GoodsInfoBean> getSelectGoods();
    void getDeliveryBeanSucc(DeliveryBean bean);
    void confirmOrderSucc(OrderDetailsBean orderDetailsBean);
}
