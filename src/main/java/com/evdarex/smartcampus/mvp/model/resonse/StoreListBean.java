/*
 * Wraps a list of StoreInfoBean entries under stores; it starts null and the getter returns the
 * held list itself.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class StoreListBean extends BaseBean {
    private List<StoreInfoBean> stores;

    public List<StoreInfoBean> getStores() {
        return stores;
    }

    public void setStores(List<StoreInfoBean> stores) {
        this.stores = stores;
    }
}
