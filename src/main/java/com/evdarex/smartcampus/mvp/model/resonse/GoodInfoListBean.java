/*
 * Wrapper around a goods list; the getter returns the field as set, null when absent.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;

public class GoodInfoListBean extends BaseBean {
    private List<GoodsInfoBean> goods;

    public List<GoodsInfoBean> getGoods() {
        return goods;
    }
}
