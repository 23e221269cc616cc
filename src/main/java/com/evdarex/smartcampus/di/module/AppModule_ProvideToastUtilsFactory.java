/*
 * Supplies ToastUtils for injection by calling AppModule.provideToastUtils on every get(), which
 * needs no other dependency.
 */
package com.evdarex.smartcampus.di.module;

import com.evdarex.smartcampus.util.ToastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideToastUtilsFactory
        implements Factory<ToastUtils> {
    private final AppModule module;

    public AppModule_ProvideToastUtilsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ToastUtils get() {
        // A null result from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideToastUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastUtils> create(AppModule module) {
        return new AppModule_ProvideToastUtilsFactory(module);
    }
}
