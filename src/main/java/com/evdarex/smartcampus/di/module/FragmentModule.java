/*
 * Dagger module exposing the Fragment it was built with; @PerFragment scopes that binding to the
 * component holding this module.
 */
package com.evdarex.smartcampus.di.module;

import android.support.v4.app.Fragment;

import com.evdarex.smartcampus.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    public Fragment provideFragment() {
        return fragment;
    }
}
