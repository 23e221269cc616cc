/*
 * Empty Dagger module that contributes no bindings at present.
 */
package com.evdarex.smartcampus.di.module;

import dagger.Module;

@Module
public class MainModule {
}
