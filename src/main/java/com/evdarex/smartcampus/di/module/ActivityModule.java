/*
 * Supplies the Activity fixed at construction as the @PerActivity Activity binding; a null is
 * stored as given and rejected only when the factory's get() runs.
 */
package com.evdarex.smartcampus.di.module;

import android.app.Activity;

import com.evdarex.smartcampus.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
