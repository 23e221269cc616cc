/*
 * Declares the per-activity contract implemented by DaggerSecondHandOrderDetailComponent. Both
 * AppComponent and ActivityModule must be supplied before building, and inject equips
 * SecondHandOrderDetailActivity with its presenter.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.SecondHandOrderDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SecondHandOrderDetailComponent  extends ActivityComponent{
    void inject(SecondHandOrderDetailActivity activity);

}
