/*
 * Supplies NetworkMonitor instances for injection by passing a Context from the injected provider
 * to AppModule.provideNetworkMonitor. Each get() repeats both calls, so no result is cached in
 * this class.
 */
package com.evdarex.smartcampus.di.module;

import android.content.Context;

import com.evdarex.smartcampus.di.netwoke.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkMonitorFactory
        implements Factory<NetworkMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideNetworkMonitorFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkMonitor get() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(
                module.provideNetworkMonitor(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkMonitor> create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideNetworkMonitorFactory(module, contextProvider);
    }

    /**
     * Calls the module directly with a Context the caller supplies, with no provider lookup and no
     * null check.
     */
    public static NetworkMonitor proxyProvideNetworkMonitor(AppModule instance,
            Context context) {
        return instance.provideNetworkMonitor(context);
    }
}
