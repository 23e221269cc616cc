/*
 * Declares a per-activity component for OrderDetailActivity. Building it requires an AppComponent
 * and an ActivityModule, and inject supplies the activity's injected fields from that graph.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface OrderDetailComponent extends ActivityComponent{

    void inject(OrderDetailActivity activity);
}
