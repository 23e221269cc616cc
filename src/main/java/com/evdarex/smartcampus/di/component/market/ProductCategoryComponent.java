/*
 * Declares the PerActivity-scoped Dagger component for ProductCategoryActivity, combining
 * ActivityModule with the bindings AppComponent exposes.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductCategoryActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface ProductCategoryComponent extends ActivityComponent {
    // Injects the activity; implementations must also supply ActivityComponent's members.
    void inject(ProductCategoryActivity activity);
}
