/*
 * Declares the activity-scoped contract for the notice detail screen, backed by AppComponent and
 * ActivityModule. DaggerNoticesDetailComponent implements it.
 */
package com.evdarex.smartcampus.di.component.notice;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity;

import dagger.Component;

/**
 * 通知详情 组件
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface NoticesDetailComponent extends ActivityComponent {

    // Fills a NoticesDetailActivity's injected members from this component.
    void inject(NoticesDetailActivity noticesDetailActivity);
}
