package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * requestYiPay payload, an unpaid recharge record (no member is read).
 */
public class YiPayInfo extends BaseBean {
    private String rechargeId;
    private String money;
    private String status;
    private String payUrl;
}
