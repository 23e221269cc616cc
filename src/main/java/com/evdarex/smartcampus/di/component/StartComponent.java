/*
 * Activity-scoped component contract for StartActivity, needing AppComponent and ActivityModule.
 * Its Dagger implementation's inject sets nothing, because StartActivity has no injected fields.
 */
package com.evdarex.smartcampus.di.component;

import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.StartActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface StartComponent extends ActivityComponent {

    void inject(StartActivity activity);

}
