/*
 * Order review contract that supplies the order id, store and delivery texts and their int scores,
 * with a success callback.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 订单建议
 */

public interface OrderSuggestView extends BaseView {
    String getOrderId();

    String getStoreContent();

    int getStoreScore();

    String getDeliveryContent();

    int getDeliveryScore();

    void suggestSucc();

}
