/*
 * Declares the PerActivity-scoped component for ReleaseProductActivity, which
 * DaggerReleaseProductComponent implements; its Builder requires both ActivityModule and
 * AppComponent.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.ReleaseProductActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class}
)
public interface ReleaseProductComponent extends ActivityComponent {
  // Supplies the activity with a ReleaseProductPresenter through the implementation's injector.
  void inject(ReleaseProductActivity activity);
}
