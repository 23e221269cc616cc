/*
 * Payload-free notice; receivers must fetch the current state themselves.
 */
package com.evdarex.smartcampus.eventbus;

/**
 * 用户登陆状态通知类
 *
 */

public class LoginChangEvent {
	
	public LoginChangEvent() {
		
	}
	
}
