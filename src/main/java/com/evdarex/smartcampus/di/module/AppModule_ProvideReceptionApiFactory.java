/*
 * Supplies ReceptionApi instances for injection: get() first pulls a NetworkMonitor from its
 * provider and hands it to AppModule.provideReceptionApi, so the monitor is resolved before the
 * API is built on every call.
 */
package com.evdarex.smartcampus.di.module;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.netwoke.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReceptionApiFactory
        implements Factory<ReceptionApi> {
    private final AppModule module;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    public AppModule_ProvideReceptionApiFactory(AppModule module,
            Provider<NetworkMonitor> networkMonitorProvider) {
        this.module = module;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public ReceptionApi get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideReceptionApi(networkMonitorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps its arguments; no dependency is resolved until get() runs.
     */
    public static Factory<ReceptionApi> create(AppModule module,
            Provider<NetworkMonitor> networkMonitorProvider) {
        return new AppModule_ProvideReceptionApiFactory(module, networkMonitorProvider);
    }
}
