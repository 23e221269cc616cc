/*
 * Payload-free event whose class alone tells subscribers what happened.
 */
package com.evdarex.smartcampus.eventbus;

/**
 * 刷新钱包界面的事件通知类
 *
 */

public class FreshWalletEvent {
	
	public FreshWalletEvent() {
		
	}
	
}
