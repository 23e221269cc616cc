/*
 * Serializable holder for an order's goods list plus delivery and box fees, reached only through
 * plain getters and setters.
 */
package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;

import java.util.List;

/**
 * 订单信息中携带商品信息对象
 */
public class OrderGoodsBean extends BaseBean {

	
	/**
	 * Both fees default to 0.0 until their setters run.
	 */
	private double deliveryFee = 0.00;
	private double boxesFee = 0.00;
	/**
	 * Stays null until setGoodsInfoBeanList is called; the getter hands back that same list
	 * reference, not a copy.
	 */
	private List<GoodsInfoBean> goodsInfoBeanList;
	public double getDeliveryFee() {
		return deliveryFee;
	}
	public void setDeliveryFee(double deliveryFee) {
		this.deliveryFee = deliveryFee;
	}
	public double getBoxesFee() {
		return boxesFee;
	}
	public void setBoxesFee(double boxesFee) {
		this.boxesFee = boxesFee;
	}
	public List<GoodsInfoBean> getGoodsInfoBeanList() {
		return goodsInfoBeanList;
	}
	public void setGoodsInfoBeanList(List<GoodsInfoBean> goodsInfoBeanList) {
		this.goodsInfoBeanList = goodsInfoBeanList;
	}
	
	
	
}
