/*
 * Bundles the category list, a list of new products and a pending count into one response, each
 * with a plain getter and setter.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

//二手市场主页
public class SecondHandMarketMainBean extends BaseBean {
    private List<ProductCategoryBean> productCategoryList;
    private List<ProductBean> newProduct;
    /**
     * pending is a bare int count, 0 on a new instance until set.
     */
    private int pending;//审核中

    public List<ProductCategoryBean> getProductCategoryList() {
        return productCategoryList;
    }

    public void setProductCategoryList(List<ProductCategoryBean> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    public List<ProductBean> getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(List<ProductBean> newProduct) {
        this.newProduct = newProduct;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }
}
