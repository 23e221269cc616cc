/*
 * Declares the per-fragment component for CompleteMaterialWithCardFragment, depending on
 * AppComponent and installing FragmentModule; on top of FragmentComponent's methods it adds one
 * inject method that fills the fragment's injected fields.
 */
package com.evdarex.smartcampus.di.component.userinfo;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.userinfo.CompleteMaterialWithCardFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface CompleteMaterialWithCardComponent extends FragmentComponent {

    void inject(CompleteMaterialWithCardFragment fragment);

}
