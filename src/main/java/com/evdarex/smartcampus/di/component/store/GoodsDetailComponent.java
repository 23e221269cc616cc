/*
 * Declares the per-activity component for GoodsDetailActivity, which depends on AppComponent,
 * installs ActivityModule, inherits ActivityComponent's methods and adds one inject method that
 * fills the activity's injected fields.
 */
package com.evdarex.smartcampus.di.component.store;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.store.GoodsDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface GoodsDetailComponent extends ActivityComponent {

    void inject(GoodsDetailActivity activity);

}
