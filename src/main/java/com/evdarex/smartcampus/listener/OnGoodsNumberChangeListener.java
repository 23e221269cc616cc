/*
 * Callback reporting a goods item with an int number and a change-type code.
 */
package com.evdarex.smartcampus.listener;

import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;

public interface OnGoodsNumberChangeListener {
    void onNumberChangeClick(GoodsInfoBean goodsInfoBean, int number, int changeType);
}
