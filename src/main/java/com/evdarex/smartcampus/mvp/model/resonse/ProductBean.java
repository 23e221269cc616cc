/*
 * Holds one product with its title, category, prices, flags, place, who added and last updated it,
 * its images and labels, and its owning user. It also holds two lists of further ProductBean
 * objects, so one instance can stand for a single item or act as a container of items. Every field
 * goes through a plain getter and setter with no conversion or checks. toString walks all fields,
 * including the nested lists, to build a debug string. The field names match the keys in the
 * sample in the class comment.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

/**
 * Prices, codes and flags are ints, so their getters return them exactly as stored; unlike
 * PromotionBean, no scaling by 100 happens here.
 */
public class ProductBean extends BaseBean {
    /**
     * productCode : 4292382974
     * productTitle : string
     * categoryId : 82430693
     * categoryName : string
     * viewNum : 73234530
     * transferPrice : 13561088
     * startingPrice : 73797888
     * productDescription : string
     * isBargain : 23402431
     * isFace : 21159643
     * isOnline : 23188085
     * address : string
     * isStatus : 60118101
     * addUserId : string
     * addUserName : string
     * addTime : string
     * upUserId : string
     * upUserName : string
     * upTime : string
     * productImgRelations : [{"imgStoreId":"29336682-699f-44b4-99a6-571e9e3aa706","smallSizeAddress":"http://img.example/image/1/2/f43483b455e940d19e864b6813402bdf.png","largeSizeAddress":"http://img.example/image/last_1/2/f43483b455e940d19e864b6813402bdf.png"},{"imgStoreId":"29336682-699f-44b4-99a6-571e9e3aa707","smallSizeAddress":"string","largeSizeAddress":"string"},{"imgStoreId":"29336682-699f-44b4-99a6-571e9e3aa708","smallSizeAddress":"string","largeSizeAddress":"string"}]
     * productLabelRelations : [{"labelClassName":"string","labelId":"fca0a8c7-b3be-483e-97d2-f903bfaf1e83","labelName":"牛仔","opUserId":"小小小店","relationId":"ba09b6e3-843e-4818-97db-9316a95a8600"}]
     */
    //商品id
    private int productCode;
    //商品名称
    private String productTitle;
    //商品分类id
    private int categoryId;
    //商品分类名
    private String categoryName;
    //商品图片
    private List<UploadProductBean.ProductImgRelation> productImgRelations;
    /**
     * viewNum is stored and returned unchanged; nothing in this class increments it, so the count
     * only moves when a caller sets it.
     */
    private int viewNum;
    //转让价
    private int transferPrice;
    //起拍价
    private int startingPrice;
    //商品描述
    private String productDescription;
    //讲价功能是否开启
    private int isBargain;
    //可否面交
    private int isFace = 1;
    //是否可以月结支付
    private int isOnline = 0;
    //交易地点
    private String address;
    //商品状态
    private int isStatus;
    //添加者account
    private String addUserId;
    //添加者name
    private String addUserName;
    //添加时间
    private String addTime;
    //修改者account
    private String upUserId;
    //修改者name
    private String upUserName;
    //修改时间
    private String upTime;

    /**
     * opDescribe is not among the sample keys; it starts null and shows up in toString just after
     * upTime.
     */
    private String opDescribe;

    /**
     * user holds a UserInfoBean; toString prints it through that class's own toString, or the word
     * null when unset.
     */
    private UserInfoBean user;
    /**
     * The image and label lists reuse nested types of UploadProductBean, so changing those types
     * changes the shape of this bean too.
     */
    private List<UploadProductBean.ProductLabelRelation> productLabelRelations;
    /**
     * productList and products are both lists of ProductBean and are independent of each other; no
     * code here merges or copies between them.
     */
    private List<ProductBean> productList;
    private List<ProductBean> products;


    public int getProductCode() {
        return productCode;
    }

    /**
     * productCode is an int, so codes above 2147483647 cannot be held; the setter copies the value
     * without any check.
     */
    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(int transferPrice) {
        this.transferPrice = transferPrice;
    }

    public int getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(int startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public int getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(int isBargain) {
        this.isBargain = isBargain;
    }

    /**
     * A new instance starts with isFace at 1 and isOnline at 0, while every other int starts at 0,
     * so an object never given setIsFace still reports 1.
     */
    public int getIsFace() {
        return isFace;
    }

    public void setIsFace(int isFace) {
        this.isFace = isFace;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(String upUserId) {
        this.upUserId = upUserId;
    }

    public String getUpUserName() {
        return upUserName;
    }

    public void setUpUserName(String upUserName) {
        this.upUserName = upUserName;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * Returns the held list reference rather than a copy, so a caller's edits to it are seen by
     * this bean.
     */
    public List<UploadProductBean.ProductImgRelation> getProductImgRelations() {
        return productImgRelations;
    }

    public void setProductImgRelations(List<UploadProductBean.ProductImgRelation> productImgRelations) {
        this.productImgRelations = productImgRelations;
    }

    public List<UploadProductBean.ProductLabelRelation> getProductLabelRelations() {
        return productLabelRelations;
    }

    public void setProductLabelRelations(List<UploadProductBean.ProductLabelRelation> productLabelRelations) {
        this.productLabelRelations = productLabelRelations;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getOpDescribe() {
        return opDescribe;
    }

    public void setOpDescribe(String opDescribe) {
        this.opDescribe = opDescribe;
    }

    /**
     * Builds the string by concatenation: String fields are wrapped in single quotes, null ones
     * print as 'null', and ints print bare. For example, a new bean with only productCode 5 set
     * gives productCode=5, productTitle='null', categoryId=0, and later isFace=1, isOnline=0.
     * Nested beans and lists are printed through their own toString, so a bean with many children
     * yields a long string.
     */
    @Override
    public String toString() {
        return "ProductBean{" +
                "productCode=" + productCode +
                ", productTitle='" + productTitle + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", viewNum=" + viewNum +
                ", transferPrice=" + transferPrice +
                ", startingPrice=" + startingPrice +
                ", productDescription='" + productDescription + '\'' +
                ", isBargain=" + isBargain +
                ", isFace=" + isFace +
                ", isOnline=" + isOnline +
                ", address='" + address + '\'' +
                ", isStatus=" + isStatus +
                ", addUserId='" + addUserId + '\'' +
                ", addUserName='" + addUserName + '\'' +
                ", addTime='" + addTime + '\'' +
                ", upUserId='" + upUserId + '\'' +
                ", upUserName='" + upUserName + '\'' +
                ", upTime='" + upTime + '\'' +
                ", opDescribe='" + opDescribe + '\'' +
                ", user=" + user +
                ", productImgRelations=" + productImgRelations +
                ", productLabelRelations=" + productLabelRelations +
                ", productList=" + productList +
                ", products=" + products +
                '}';
    }
}
