package com.evdarex.smartcampus.util.payutils.wechatpayutils;

import com.google.gson.annotations.SerializedName;
import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * WeChat pay request (PayRechargeBean.wxCharge); carried only (no member is read).
 */
public class WeChatPayBean extends BaseBean {
    private String appid;
    private String noncestr;
    @SerializedName("package")
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String sign;
}
