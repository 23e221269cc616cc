/*
 * Declares the activity-scoped graph for the pay-by-code screen. It depends on AppComponent,
 * installs ActivityModule, and inherits the activity accessor from ActivityComponent.
 */
package com.evdarex.smartcampus.di.component.scancode;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface PayByErCodeComponent extends ActivityComponent {

    // Fills the activity's injected members.
    void inject(PayByErCodeActivity activity);

}
