/*
 * Declares the per-activity component for SearchStoreActivity: it depends on AppComponent, uses
 * ActivityModule, extends ActivityComponent and adds one inject method for filling the activity's
 * injected fields.
 */
package com.evdarex.smartcampus.di.component.store;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SearchStoreComponent extends ActivityComponent {

    void inject(SearchStoreActivity activity);

}
