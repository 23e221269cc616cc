/*
 * Empty event type; only its class tells it apart from other posted events.
 */
package com.evdarex.smartcampus.eventbus;

/**
 * 一卡通绑定类
 *
 */

public class OneCardChangEvent {

	public OneCardChangEvent() {

	}

}
