package com.evdarex.smartcampus.di.netwoke;

/**
 * 网络异常
 */
public final class NoNetworkException extends RuntimeException {
	
}
