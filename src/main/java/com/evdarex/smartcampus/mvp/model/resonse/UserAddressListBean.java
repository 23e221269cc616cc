/*
 * Wraps a list of UserAddressBean entries under addresses. Unlike the lists in UploadProductBean,
 * this field stays null until setAddresses is called.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class UserAddressListBean extends BaseBean {
    private List<UserAddressBean> addresses;

    public List<UserAddressBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<UserAddressBean> addresses) {
        this.addresses = addresses;
    }
}
