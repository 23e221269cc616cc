package com.evdarex.smartcampus.mvp.view.home;

import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OneCardPassContact;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 *
 * 钱包页
 */

public interface HomePageWalletView extends BaseView {

    //查询一卡通信息
    void getCardInfoSucc(CardInfoBean cardInfoBean);

    //查询公告
    void queryCardNoticeSucc(OneCardPassContact oneCardPassContact);
}
