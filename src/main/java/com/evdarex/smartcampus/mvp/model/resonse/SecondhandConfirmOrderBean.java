/*
 * Mutable holder for an order awaiting confirmation: order id, product title, a whole-yuan price
 * and a nested address, each with getter and setter so it can be filled locally or from a reply.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * A second-hand order being confirmed; price in whole yuan.
 */
public class SecondhandConfirmOrderBean extends BaseBean {
    private String orderId;
    private String productTitle;
    /**
     * Whole yuan as an int, so fractions cannot be stored; 25 means 25 yuan, not 0.25.
     */
    private int price;
    /**
     * This is the nested AddressBean below, not the response AddressBean in the same package; the
     * nested class shadows that name inside this class.
     */
    private AddressBean address;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Flat address copy with its own fields; unlike UserAddressBean it has no default id, tower id
     * or sex sentinel.
     */
    public static class AddressBean extends BaseBean {
        private String addressId;
        private String name;
        private String phone;
        /**
         * Plain int with default 0; there is no unset marker like UserAddressBean's -1.
         */
        private int sex;
        private String site;
        private String detail;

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
    }
}
