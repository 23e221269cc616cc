/*
 * Holds no fields, so subscribers learn only that this event type was posted.
 */
package com.evdarex.smartcampus.eventbus;

/**
 * 用户信息变更事件通知类
 *
 */

public class UseInfoChangEvent {
	public UseInfoChangEvent() {

	}
}
