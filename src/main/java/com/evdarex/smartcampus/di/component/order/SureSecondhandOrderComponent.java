/*
 * Declares a per-activity component for SureSecondhandOrderActivity from the market package. It
 * depends on AppComponent and ActivityModule, and inject fills that activity's injected fields.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.SureSecondhandOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SureSecondhandOrderComponent extends ActivityComponent{

    void inject(SureSecondhandOrderActivity activity);

}
