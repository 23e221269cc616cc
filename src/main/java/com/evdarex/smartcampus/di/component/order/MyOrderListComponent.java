/*
 * Declares a per-activity component for MyOrderListActivity. Building it needs an AppComponent to
 * draw shared objects from and an ActivityModule, and inject fills the activity's injected fields.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface MyOrderListComponent extends ActivityComponent{

    void inject(MyOrderListActivity activity);

}
