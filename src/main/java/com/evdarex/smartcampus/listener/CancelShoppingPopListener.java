/*
 * Argument-free callback, so implementers learn only that it was called.
 */
package com.evdarex.smartcampus.listener;

public interface CancelShoppingPopListener {
	void onCancelShoppingPop();
}
