/*
 * Holds a user's profile as plain string fields (ids, token, avatar, contact, school, wallet and
 * account values), with a getter for each field and a setter for all but two of them. It adds no
 * logic to BaseBean, so every value is stored and returned exactly as given, null and empty
 * strings included.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * The user; every reply carries the caller's token.
 */
public class UserInfoBean extends BaseBean {
    /**
     * Every field, even walletStatus and accountType, is a String, so any numeric or status
     * meaning has to be parsed by whoever reads it.
     */
    private String userId;
    private String token;
    private String iconUrl;
    private String name;
    private String phone;
    private String dormitory;
    private String accountType;
    private String belongSchool;
    private String walletStatus;
    private String schoolName;
    private String cityName;
    /**
     * The field keeps its capital letters, so its accessors are getIDCard and setIDCard rather
     * than the usual camel case.
     */
    private String IDCard;
    private String realName;
    private String bbsName;
    private String phoneId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDormitory() {
        return dormitory;
    }

    public void setDormitory(String dormitory) {
        this.dormitory = dormitory;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBelongSchool() {
        return belongSchool;
    }

    public void setBelongSchool(String belongSchool) {
        this.belongSchool = belongSchool;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * bbsName and phoneId have only getters and no method here assigns them, so they stay null
     * unless something outside these accessors writes the fields.
     */
    public String getBbsName() {
        return bbsName;
    }

    public String getPhoneId() {
        return phoneId;
    }
}
