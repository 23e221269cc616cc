/*
 * Fragment-scoped Dagger component contract for HomePageWalletFragment, built from AppComponent
 * and FragmentModule. inject fills the fragment's members, and getFragment comes from
 * FragmentComponent.
 */
package com.evdarex.smartcampus.di.component;

import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageWalletFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface HomePageWalletComponent extends FragmentComponent {

    void inject(HomePageWalletFragment fragment);

}
