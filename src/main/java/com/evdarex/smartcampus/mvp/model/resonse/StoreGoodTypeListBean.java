/*
 * Wraps a list of GoodTypeBean entries under goodsTypes; the list starts null and the getter
 * returns the held reference itself.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class StoreGoodTypeListBean extends BaseBean {

    private List<GoodTypeBean> goodsTypes;

    public List<GoodTypeBean> getGoodsTypes() {
        return goodsTypes;
    }

    public void setGoodsTypes(List<GoodTypeBean> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

}
