/*
 * Dagger factory that reads the Fragment out of a FragmentModule; create() and the constructor
 * only wrap the module, and get() defers to provideFragment().
 */
package com.evdarex.smartcampus.di.module;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory
        implements Factory<Fragment> {
    private final FragmentModule module;

    public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        // Because provideFragment() returns the constructor argument, a module built with null
        // fails here at get().
        return Preconditions.checkNotNull(
                module.provideFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Fragment> create(FragmentModule module) {
        return new FragmentModule_ProvideFragmentFactory(module);
    }
}
