package com.evdarex.smartcampus.di.netwoke;

import android.content.Context;

import com.evdarex.smartcampus.util.NetworkUtils;

/**
 * The NetworkMonitor AppModule uses; the same check as NetworkUtils.
 */
public class LiveNetworkMonitor implements NetworkMonitor {
	private final Context context;

	public LiveNetworkMonitor(Context context) {
		this.context = context;
	}

	@Override
	public boolean isConnected() {
		return NetworkUtils.isNetworkConnected(context);
	}
}
