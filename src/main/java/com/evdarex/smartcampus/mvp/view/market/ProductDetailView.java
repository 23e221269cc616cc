/*
 * Second-hand product detail contract: supplies the product code as an int, and receives the
 * detail bean, the order confirmation after buying and the success of a listing status change.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 二手商品详情页
 */

public interface ProductDetailView extends BaseView {

    int getProductCode();
    void getProductDetailSucc(ProductBean mProductDetailBean);
    //购买商品
    void confirmOrderSucc(SecondhandConfirmOrderBean confirmOrderBean);
    //上架或下架该商品
    void updateProductStatusSucc();
}
