/*
 * Declares a per-activity component for OnlinePaymentActivity. It depends on AppComponent for
 * shared objects and on ActivityModule, and it inherits the ActivityComponent contract alongside
 * its own inject method.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface OnlinePaymentComponent  extends ActivityComponent{

    void inject(OnlinePaymentActivity activity);

}
