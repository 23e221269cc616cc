/*
 * View contract for completing a profile with a card: supplies name, ID number, balance, card id
 * and card password, each as a string, and receives the card check response and the completion
 * response.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface CompleteMaterialWithCardView extends BaseView{
    String getName2();
    String getIDNum2();
    String getBalance();
    String getCardId();
    String getCardPwd();
    void verifyOneCradDataSucc(BaseResponseBean<CardInfoBean> bean);
    void completeMaterialWithCard(BaseResponseBean<EmptyResponseBean> bean);
}
