/*
 * Describes one product and its cart state, as received from the service and then adjusted on the
 * client. Prices, stock, quantities and fees are all kept as strings, and no method here converts
 * them. The only derived state is orderNum, a client-side counter that starts at 0 and moves by
 * deltas through setOrderNumByStatus. isSelect is a plain flag that starts false.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 *  商品信息实体类
 */
public class GoodsInfoBean extends BaseBean {
    private String        goodsId;      //商品ID
    private String        goodsName;    //商品名称
    private String        goodsPic;     //商品列表图
    /**
     * price and element are both in fen as strings, with no division by 100 here, unlike the
     * double fields of OrderDetailsBean; callers must parse and scale them themselves.
     */
    private String        price;        //商品原价，单位分
    private String        element;      //实际支付的商品价格，单位分
    private String        surpluNum;    //剩余库存
    /**
     * A single string; split on commas to get the individual image URLs, and expect an empty or
     * null value when there are none.
     */
    private String        titlePics;    //商品详情页轮播图，多张逗号分隔
    private String        summary;      //商品摘要
    private String        summaryPic;   //商品摘要图片
    private String        cartId;       //购物车ID
    private String        number;       //商品数量
    private String        boxesFee;     //打包费
    /**
     * Separate from the string number field: number is stored as received, while orderNum is
     * changed locally.
     */
    private int           orderNum = 0; //订单中商品数量
    private boolean isSelect = false;   //是否选中

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getSurpluNum() {
        return surpluNum;
    }

    public void setSurpluNum(String surpluNum) {
        this.surpluNum = surpluNum;
    }

    public String getTitlePics() {
        return titlePics;
    }

    public void setTitlePics(String titlePics) {
        this.titlePics = titlePics;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummaryPic() {
        return summaryPic;
    }

    public void setSummaryPic(String summaryPic) {
        this.summaryPic = summaryPic;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBoxesFee() {
        return boxesFee;
    }

    public void setBoxesFee(String boxesFee) {
        this.boxesFee = boxesFee;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Adds the argument to orderNum rather than replacing it, with no bounds; starting at 2,
     * passing -1 gives 1, and passing -1 at 0 gives -1.
     */
    public void setOrderNumByStatus(int status) {
        this.orderNum += status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
