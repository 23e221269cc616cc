/*
 * Puts a yes-or-no connectivity check behind one method, so implementations can be swapped.
 */
package com.evdarex.smartcampus.di.netwoke;

/**
 * NetWork Monitor
 */
public interface NetworkMonitor {
	boolean isConnected();
}
