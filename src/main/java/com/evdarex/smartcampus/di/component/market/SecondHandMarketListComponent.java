/*
 * Declares the PerActivity-scoped component for SecondHandMarketListActivity, which
 * DaggerSecondHandMarketListComponent implements; its Builder requires ActivityModule and
 * AppComponent.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class}
)
public interface SecondHandMarketListComponent extends ActivityComponent {
  // Supplies the activity with a SecondHandMarketListPresenter through the implementation's
  // injector.
  void inject(SecondHandMarketListActivity activity);
}
