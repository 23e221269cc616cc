/*
 * Declares the PerActivity-scoped component for SecondHandMarketMainActivity, which
 * DaggerSecondHandMarketMainComponent implements; its Builder requires ActivityModule and
 * AppComponent.
 */
package com.evdarex.smartcampus.di.component.market;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface SecondHandMarketMainComponent extends ActivityComponent {
  // Supplies the activity with a SecondHandMarketMainPresenter through the implementation's
  // injector.
  void inject(SecondHandMarketMainActivity activity);
}
