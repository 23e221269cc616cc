/*
 * Declares the fragment-scoped contract for the notice list, pulling shared objects from
 * AppComponent and the fragment from FragmentModule. DaggerNoticeListFragComponent implements it.
 */
package com.evdarex.smartcampus.di.component.notice;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.notices.NoticeFragment;

import dagger.Component;

/**
 * 通知列表fragement 组件
 */

@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface NoticeListFragComponent extends FragmentComponent {
    /**
     * Fills a NoticeFragment's injected members from this component.
     */
    void inject(NoticeFragment fragment);
}
