/*
 * Declares a fragment-scoped Dagger component that builds on AppComponent and FragmentModule and
 * fills the injected fields of a CardHistoryFragment.
 */
package com.evdarex.smartcampus.di.component.wallet;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.FragmentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.scope.PerFragment;
import com.evdarex.smartcampus.ui.fragment.wallet.CardHistoryFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface CardHistoryFragComponent  extends FragmentComponent {
    /**
     * The fragment's injected fields stay unset until this has been called with it.
     */
    void inject(CardHistoryFragment fragment);
}
