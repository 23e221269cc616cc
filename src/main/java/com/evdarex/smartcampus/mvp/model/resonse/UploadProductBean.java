/*
 * Holds the fields for a product listing: title, category, two prices, description, three int
 * flags, an address, and lists of image URLs and label names. Plain getters and setters read and
 * replace each field. Images and labels are wrapped in two inner classes, ProductImgRelation and
 * ProductLabelRelation, each carrying a single string. toString flattens the whole bean for
 * logging, and the two lists print their elements' own toString output inline.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadProductBean extends BaseBean {
    private int productCode;
    private String productTitle;
    private int categoryId;
    private String categoryName;
    private int transferPrice;
    private int startingPrice;
    private String productDescription;
    /**
     * The three flag fields are ints rather than booleans, with starting values set here: a new
     * bean has isBargain 0, isFace 1 and isOnline 0 until a setter changes them.
     */
    private int isBargain=0;
    private int isFace=1;
    private int isOnline=0;
    private String address;
    /**
     * Both lists start as empty ArrayLists, so their getters return a usable list on a fresh bean.
     * They only return null if a setter is later passed null.
     */
    private List<ProductImgRelation> productImgRelations=new ArrayList<>();
    private List<ProductLabelRelation> productLabelRelations=new ArrayList<>();

    public int getProductCode() {
        return productCode;
    }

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

    //--------------------图片-------------------

    public List<ProductImgRelation> getProductImgRelations() {
        // Returns the list held by the bean itself, not a copy, so adding to it changes this bean
        // directly.
        return productImgRelations;
    }

    public void setProductImgRelations(List<ProductImgRelation> productImgRelations) {
        // Keeps the caller's list reference, so later changes the caller makes to that list also
        // show up in this bean.
        this.productImgRelations = productImgRelations;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * UploadProductBean. Building one from outside needs an outer instance, as in bean.new
     * ProductImgRelation().
     */
    public class ProductImgRelation implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public String toString() {
            return "ProductImgRelation{" +
                    "imgUrl='" + imgUrl + '\'' +
                    '}';
        }
    }

    public List<ProductLabelRelation> getProductLabelRelations() {
        // Like the image list, this returns the bean's own list, so adding labels through it
        // changes this bean.
        return productLabelRelations;
    }

    public void setProductLabelRelations(List<ProductLabelRelation> productLabelRelations) {
        this.productLabelRelations = productLabelRelations;
    }

    /**
     * This is also a non-static inner class, so it needs an enclosing UploadProductBean instance
     * to be created.
     */
    public class ProductLabelRelation implements Serializable {
        private String labelChildName;

        public String getLabelChildName() {
            return labelChildName;
        }

        public void setLabelChildName(String labelChildName) {
            this.labelChildName = labelChildName;
        }

        @Override
        public String toString() {
            return "ProductLabelRelation{" +
                    "labelChildName='" + labelChildName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The lists print through List.toString, which calls each element's toString. With one
        // image the output reads productImgRelations=[ProductImgRelation{imgUrl='...'}].
        return "UploadProductBean{" +
                "productCode=" + productCode +
                ", productTitle='" + productTitle + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", transferPrice=" + transferPrice +
                ", startingPrice=" + startingPrice +
                ", productDescription='" + productDescription + '\'' +
                ", isBargain=" + isBargain +
                ", isFace=" + isFace +
                ", isOnline=" + isOnline +
                ", address='" + address + '\'' +
                ", productImgRelations=" + productImgRelations +
                ", productLabelRelations=" + productLabelRelations +
                '}';
    }
}
