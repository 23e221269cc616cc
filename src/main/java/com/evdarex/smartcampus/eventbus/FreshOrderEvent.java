/*
 * Carries no data; a posted instance signals by its type alone.
 */
package com.evdarex.smartcampus.eventbus;

/**
 * 刷新订单列表的事件通知类
 *
 */

public class FreshOrderEvent {

	public FreshOrderEvent() {
		
	}

}
