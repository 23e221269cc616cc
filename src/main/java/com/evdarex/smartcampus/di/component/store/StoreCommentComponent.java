/*
 * Declares the per-fragment component for StoreCommentFragment, depending on AppComponent and
 * installing FragmentModule; besides FragmentComponent's methods it adds one inject method that
 * fills the fragment's injected fields.
 */
package com.evdarex.smartcampus.di.component.store;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.store.StoreCommentFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface StoreCommentComponent extends FragmentComponent {

    void inject(StoreCommentFragment fragment);

}
