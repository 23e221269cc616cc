/*
 * Describes one product category with its icon, hot and status flags, and who added and updated
 * it. It can hold child categories of the same type in productCategoryList, so categories can form
 * a tree of any depth. Access is through plain getters and setters with no conversion.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class ProductCategoryBean extends BaseBean {
    /**
     * categoryId : string
     * cateName : string
     * iconAddress : string
     * isHot : 23
     * isStatus : 1
     * addAccount : string
     * addTime : string
     * upAccount : string
     * upTime : string
     * productCategoryList : []
     */

    private int categoryId;
    private String cateName;
    private String iconAddress;
    /**
     * isHot and isStatus are ints passed through unchanged; this class gives no meaning to any
     * particular value.
     */
    private int isHot;
    private int isStatus;
    private String addAccount;
    private String addTime;
    private String upAccount;
    private String upTime;
    /**
     * productCategoryList starts null, so walking the tree means checking each level for null as
     * well as for empty before descending.
     */
    private List<ProductCategoryBean> productCategoryList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getIconAddress() {
        return iconAddress;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public String getAddAccount() {
        return addAccount;
    }

    public void setAddAccount(String addAccount) {
        this.addAccount = addAccount;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpAccount() {
        return upAccount;
    }

    public void setUpAccount(String upAccount) {
        this.upAccount = upAccount;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * Returns the held list itself, not a copy, so adding to it changes this category's children.
     */
    public List<ProductCategoryBean> getProductCategoryList() {
        return productCategoryList;
    }

    public void setProductCategoryList(List<ProductCategoryBean> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }
}
