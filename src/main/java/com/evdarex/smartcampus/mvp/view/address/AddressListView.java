/*
 * Address list contract built on the load-state view: receives the address list and a saved
 * address with its list position, and takes refresh and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.address;

import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 用户收货地址
 */

public interface AddressListView extends BaseLoadDataView {
    void setRefreshFalse();

    void loadDataSucc(List<UserAddressBean> addressList);

    String getOrderId();

    void clearRecyclerView();

    void saveAddressSucc(UserAddressBean addressBean,int position);
}
