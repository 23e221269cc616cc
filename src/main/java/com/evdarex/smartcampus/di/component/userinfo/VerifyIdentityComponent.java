/*
 * Declares the @PerActivity contract DaggerVerifyIdentityComponent implements: built from
 * AppComponent and ActivityModule, with inject for VerifyIdentityActivity and getActivity
 * inherited from ActivityComponent.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.VerifyIdentityActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface VerifyIdentityComponent extends ActivityComponent {

    void inject(VerifyIdentityActivity activity);

}
