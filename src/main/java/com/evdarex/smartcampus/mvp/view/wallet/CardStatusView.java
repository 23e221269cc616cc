/*
 * View contract for card status: supplies a phone id and receives card info, card state and an
 * argument-free user info success callback.
 */
package com.evdarex.smartcampus.mvp.view.wallet;

import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardStateBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface CardStatusView extends BaseView {
    void getCardInfoSucc(CardInfoBean info);
    String getPhoneId();
    void getOneCodeStatusSucc(CardStateBean info);
    void getUserInfoSucc();

}
