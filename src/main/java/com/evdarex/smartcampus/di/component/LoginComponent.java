/*
 * Activity-scoped component contract for LoginActivity, implemented by DaggerLoginComponent.
 * inject supplies a new LoginPresenter, and getActivity comes from ActivityComponent.
 */
package com.evdarex.smartcampus.di.component;

import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface LoginComponent extends ActivityComponent {

    void inject(LoginActivity activity);

}
