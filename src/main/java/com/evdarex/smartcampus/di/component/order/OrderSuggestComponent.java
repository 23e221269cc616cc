/*
 * Declares the per-activity contract that DaggerOrderSuggestComponent implements. Its builder
 * rejects a missing AppComponent or ActivityModule, and inject gives OrderSuggestActivity its
 * presenter.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderSuggestActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface OrderSuggestComponent extends ActivityComponent {

    void inject(OrderSuggestActivity activity);

}
