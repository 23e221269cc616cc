/*
 * Holds fixed server endpoint strings for the advertising info, passive order check and QR payment
 * explanation services, read directly as constants.
 */
package com.evdarex.smartcampus.util;

public class UrlConfig {

    /**
     * 广告信息
     */
    public static final String ADS_INFO = "http://www.campus-server.example:8090//appservice/advertising/advInfo";

    /**
     * 判断被动申请
     */
    public static final String PASSIVE_ORDER = "http://www.campus-server.example:8080/SmartCampus//appservice/change/detectionPassiveOrder";

    /**
     * 二维码服务说明
     */
    public static final String ERCODE_PAY_SPEC = "http://www.campus-server.example:8080/SmartCampus//resources/explain.html";

}
