/*
 * View contract for feedback text that can carry an order id and int score, with its kind given by
 * an enum.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.enums.SuggestOrEvaluateEnum;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface SuggestView extends BaseView{
    String getContextStr();
    SuggestOrEvaluateEnum getSuggestOrEvaluateEnum();
    void suggestSucc();
    String getOrderId();
    int getScore();
}
