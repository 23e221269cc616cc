/*
 * View contract for a store detail screen: supplies store id and type, and receives the store bean
 * and the first-order status as a string.
 */
package com.evdarex.smartcampus.mvp.view.store;

import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface StoreDetailView extends BaseView{
    int getStoreType();
    void getStoreDetailSucc(StoreInfoBean bean);
    void getFirstOrderStatusSucc(String isFirstOrderStr);
    String getStoreId();
}
