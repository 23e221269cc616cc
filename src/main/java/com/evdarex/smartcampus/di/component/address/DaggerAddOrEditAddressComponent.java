/*
 * Assembles the graph behind the add-or-edit address screen. The Builder collects an
 * ActivityModule and an AppComponent, build rejects a missing one, and initialize chains them into
 * providers. inject creates an AddOrEditAddressPresenter, fills its ReceptionApi from the
 * AppComponent at that moment, and hands the presenter to the activity. getActivity returns the
 * module's Activity, memoized for this component.
 */
package com.evdarex.smartcampus.di.component.address;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.address.AddOrEditAddressPresenter;
import com.evdarex.smartcampus.mvp.presenter.address.AddOrEditAddressPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.address.AddOrEditAddressPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for AddOrEditAddressActivity; presenters get their fields from the AppComponent.
 */
public final class DaggerAddOrEditAddressComponent implements AddOrEditAddressComponent {
  /**
   * DoubleCheck ensures the module's provide method runs at most once per component, so every
   * getActivity after the first returns the same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<AddOrEditAddressPresenter> addOrEditAddressPresenterMembersInjector;

  private Provider<AddOrEditAddressPresenter> addOrEditAddressPresenterProvider;

  private MembersInjector<AddOrEditAddressActivity> addOrEditAddressActivityMembersInjector;

  private DaggerAddOrEditAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses a field assigned before it: the ReceptionApi provider feeds the presenter's
   * injector, that injector feeds the presenter factory, and the factory feeds the activity
   * injector. Moving a step earlier would pass a null field into create.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null ReceptionApi from the AppComponent throws NullPointerException with this
            // message, so no presenter is built around a null API.
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Given the provider rather than an instance, so each new presenter gets whatever the
    // AppComponent returns when it is injected.
    this.addOrEditAddressPresenterMembersInjector =
        AddOrEditAddressPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.addOrEditAddressPresenterProvider =
        AddOrEditAddressPresenter_Factory.create(addOrEditAddressPresenterMembersInjector);
    this.addOrEditAddressActivityMembersInjector =
        AddOrEditAddressActivity_MembersInjector.create(addOrEditAddressPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(AddOrEditAddressActivity activity) {
    // One call builds one presenter and hands it to the activity; calling it again replaces that
    // with a second presenter.
    addOrEditAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters are required and may be called in any order. An unset value makes build throw
     * IllegalStateException naming the missing type.
     */
    public AddOrEditAddressComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrEditAddressComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, before build runs; a second call
      // replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
