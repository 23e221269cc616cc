/*
 * Carries a recharge response with two payloads side by side: aliCharge kept as a plain String and
 * wxCharge held as a WeChatPayBean. Nothing here checks which one is filled, so callers test each
 * for null.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.payutils.wechatpayutils.WeChatPayBean;

/**
 * 充值
 */

public class PayRechargeBean extends BaseBean {
    /**
     * aliCharge : Url
     * wxCharge : {"appid":"YOUR_WECHAT_APP_ID","noncestr":"8640458613354192914","package":"Sign=WXPay","partnerid":"YOUR_PARTNER_ID","prepayid":"YOUR_PREPAY_ID","timestamp":"1506059661","sign":"YOUR_SIGN"}
     */

    private String aliCharge;
    /**
     * Both fields start null, and setting one leaves the other untouched.
     */
    private WeChatPayBean wxCharge;

    public String getAliCharge() {
        return aliCharge;
    }

    public void setAliCharge(String aliCharge) {
        this.aliCharge = aliCharge;
    }

    public WeChatPayBean getWxCharge() {
        return wxCharge;
    }

    public void setWxCharge(WeChatPayBean wxCharge) {
        this.wxCharge = wxCharge;
    }
}
