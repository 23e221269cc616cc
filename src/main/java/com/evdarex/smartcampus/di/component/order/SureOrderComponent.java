/*
 * Declares the per-activity contract implemented by DaggerSureOrderComponent. Both AppComponent
 * and ActivityModule are required at build time, and inject gives SureOrderActivity its presenter.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SureOrderComponent extends ActivityComponent {

    void inject(SureOrderActivity activity);

}
