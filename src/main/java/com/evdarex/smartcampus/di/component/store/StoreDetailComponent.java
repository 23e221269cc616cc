/*
 * Declares the per-activity component for StoreDetailActivity; it depends on AppComponent,
 * installs ActivityModule, extends ActivityComponent and adds an inject method that fills the
 * activity's injected fields.
 */
package com.evdarex.smartcampus.di.component.store;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface StoreDetailComponent extends ActivityComponent {

    void inject(StoreDetailActivity activity);

}
