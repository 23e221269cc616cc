/*
 * Wraps a String-keyed Map of GoodsInfoBean in a Serializable bean so the map can travel as one
 * object.
 */
package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;

import java.util.Map;

/**
 * 订单信息中携带商品信息对象
 */
public class SerializableMap extends BaseBean {

	/**
	 * Serialization succeeds only if the Map implementation assigned here is itself serializable.
	 */
	private Map<String, GoodsInfoBean> map;

	public Map<String, GoodsInfoBean> getMap() {
		return map;
	}

	public void setMap(Map<String, GoodsInfoBean> map) {
		this.map = map;
	}
}
