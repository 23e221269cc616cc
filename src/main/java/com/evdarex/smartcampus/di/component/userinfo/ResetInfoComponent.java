/*
 * Declares the @PerActivity contract behind DaggerResetInfoComponent: it depends on AppComponent,
 * uses ActivityModule, injects ResetInfoActivity and inherits getActivity from ActivityComponent.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.ResetInfoActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface ResetInfoComponent extends ActivityComponent {

    void inject(ResetInfoActivity activity);

}
