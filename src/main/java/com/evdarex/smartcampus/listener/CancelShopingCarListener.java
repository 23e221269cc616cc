/*
 * Single-method callback that passes an int position to its implementer.
 */
package com.evdarex.smartcampus.listener;

public interface CancelShopingCarListener {
	void onCancleShopingCar(int position);
}
