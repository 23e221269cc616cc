/*
 * Declares the per-fragment component for CompleteMaterialWithoutCardFragment: it depends on
 * AppComponent, installs FragmentModule, extends FragmentComponent and adds one inject method that
 * fills that fragment's injected fields.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.userinfo.CompleteMaterialWithoutCardFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface CompleteMaterialWithoutCardComponent extends FragmentComponent {

    void inject(CompleteMaterialWithoutCardFragment fragment);

}
