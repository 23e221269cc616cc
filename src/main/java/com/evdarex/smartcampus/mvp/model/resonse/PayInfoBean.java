package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * ykt/recharge payload, an unpaid recharge record (no member is read).
 */
public class PayInfoBean extends BaseBean {
    private String rechargeId;
    private int money;
    private String type;
    private String status;
}
