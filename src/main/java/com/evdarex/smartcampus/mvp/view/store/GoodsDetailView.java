/*
 * View contract for a goods detail screen: supplies a goods id, a delivery bean, the isServier
 * flag as an int and the selected goods keyed by string, and receives the loaded goods bean.
 */
package com.evdarex.smartcampus.mvp.view.store;

import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

import java.util.Map;

public interface GoodsDetailView extends BaseView {
    void getGoodsDetailSucc(GoodsInfoBean bean);
    String getGoodsId();
    DeliveryBean getDeliveryBean();
    int isServier();
    Map<String,GoodsInfoBean> getSelectGoods();
}
