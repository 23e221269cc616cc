/*
 * View contract whose two callbacks, for schools and for cities, both receive a BaseResponseBean
 * of AddressBean.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.model.resonse.AddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface RegisterGetCityView extends BaseView{
    void getSchoolSucc(BaseResponseBean<AddressBean> bean);
    void getCitySucc(BaseResponseBean<AddressBean> bean);
}
