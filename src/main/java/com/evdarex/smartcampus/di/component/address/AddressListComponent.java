/*
 * Activity-scoped component contract for AddressListActivity, implemented by
 * DaggerAddressListComponent. inject gives the activity a new AddressListPresenter, whose
 * ReceptionApi comes from the AppComponent dependency.
 */
package com.evdarex.smartcampus.di.component.address;

import com.evdarex.smartcampus.di.component.ActivityComponent;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.scope.PerActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface AddressListComponent extends ActivityComponent {

    void inject(AddressListActivity activity);

}
