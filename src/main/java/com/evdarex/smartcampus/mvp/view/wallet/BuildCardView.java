/*
 * View contract for a card: supplies card number and password, answers isBuildCard, gets
 * buildSuccess.
 */
package com.evdarex.smartcampus.mvp.view.wallet;

import com.evdarex.smartcampus.mvp.view.BaseView;

public interface BuildCardView extends BaseView{
    String getCardNoEt();
    String getCardPwdEt();
    void buildSuccess();
    boolean isBuildCard();
}
