package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Merchant QR content {"storeId":"…","storeName":"…"} (DES-encrypted in the code).
 */
public class ErCodeBean extends BaseBean {
    private String storeId;
    private String storeName;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
