/*
 * View contract for completing a profile without a card: supplies name, ID number, password and
 * its confirmation as strings, and receives the completion response wrapping an empty bean.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface CompleteMaterialWithoutCardView extends BaseView{
    String getName1();
    String getIDNum1();
    String getPwd();
    String getPwdConfirm();
    void completeMaterialWithoutCard(BaseResponseBean<EmptyResponseBean> bean);

}
