/*
 * Declares the PerActivity-scoped Dagger component for ProductDetailActivity, built from
 * ActivityModule plus what AppComponent exposes.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class}
)
public interface ProductDetailComponent extends ActivityComponent {
  // Fills the activity's injectable members; implementations also supply ActivityComponent's
  // members.
  void inject(ProductDetailActivity activity);
}
