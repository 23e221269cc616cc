/*
 * Declares the PerFragment-scoped Dagger component for MyProductListFragment, built from
 * FragmentModule plus whatever AppComponent exposes.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.market.MyProductListFragment;

import dagger.Component;

@PerFragment
@Component(
  dependencies = AppComponent.class,
  modules = {FragmentModule.class}
)
public interface MyProductListComponent extends FragmentComponent {
  // Fills the fragment's injectable members from this component's bindings.
  void inject(MyProductListFragment fragment);
}
