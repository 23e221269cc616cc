/*
 * Declares the per-activity contract implemented by DaggerSecondHandOrderOnlinePaymentComponent.
 * It targets an activity from the market package, although this component lives with the order
 * components, and requires AppComponent plus ActivityModule.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SecondHandOrderOnlinePaymentComponent extends ActivityComponent{

    void inject(SecondHandOrderOnlinePaymentActivity activity);

}
