/*
 * Declares an activity-scoped Dagger component that builds on AppComponent and ActivityModule and
 * fills the injected fields of a BuildCardActivity.
 */
package com.evdarex.smartcampus.di.component.wallet;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.wallet.BuildCardActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface BuildCardComponent extends ActivityComponent {
    /**
     * The activity's injected fields stay unset until this has been called with it.
     */
    void inject(BuildCardActivity activity);
}
