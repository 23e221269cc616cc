/*
 * Mutable delivery address with a getter and setter for each field; the defaults mark an entry not
 * yet saved, and getTowerId never returns null.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * A delivery address (sex 0 male / 1 female, isDefault 0/1). A new one has addressId and
 * towerId "" (never null) and sex -1.
 */
public class UserAddressBean extends BaseBean {
    /**
     * Empty string, not null, marks an address with no server id yet; setAddressId can still store
     * null.
     */
    private String addressId = "";
    private String name;
    private String phone;
    private int sex = -1; // -1: not chosen yet (the form asks for it)
    private String towerId = "";
    private String site;
    private String detail;
    /**
     * Default 0 means a new entry is not the default address until set to 1.
     */
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Accepts null; the getter below turns it back into "".
     */
    public void setTowerId(String towerId) {
        this.towerId = towerId;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Maps null to "", so setTowerId(null) reads back as an empty string.
     */
    public String getTowerId() {
        return towerId == null ? "" : towerId;
    }
}
