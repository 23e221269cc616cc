/*
 * Declares a per-fragment component for OrderListFragment. Unlike the activity components, it uses
 * FragmentModule, while still depending on AppComponent for shared objects passed to inject.
 */
package com.evdarex.smartcampus.di.component.order;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface OrderListComponent extends FragmentComponent {

    void inject(OrderListFragment fragment);

}
