/*
 * Builds and holds the object graph that fills StoreProductFragment's injected members. initialize
 * wires a chain once: an uncached ReceptionApi lookup into the AppComponent feeds the presenter's
 * members injector, that injector goes to the presenter factory, and the factory goes to the
 * fragment's members injector, which inject runs. The Fragment from FragmentModule is cached on
 * its own and returned by getFragment. Components come only from Builder.build, which requires
 * both the module and the AppComponent.
 */
package com.evdarex.smartcampus.di.component.store;

import android.support.v4.app.Fragment;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.store.StoreProductPresenter;
import com.evdarex.smartcampus.mvp.presenter.store.StoreProductPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.store.StoreProductPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.store.StoreProductFragment;
import com.evdarex.smartcampus.ui.fragment.store.StoreProductFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for StoreProductFragment; presenters get their fields from the AppComponent.
 */
public final class DaggerStoreProductComponent implements StoreProductComponent {
  /**
   * DoubleCheck wraps this in initialize, so the first get() asks FragmentModule and every later
   * call on this component returns that same Fragment.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<StoreProductPresenter> storeProductPresenterMembersInjector;

  private Provider<StoreProductPresenter> storeProductPresenterProvider;

  private MembersInjector<StoreProductFragment> storeProductFragmentMembersInjector;

  /**
   * Private so the only way in is Builder.build, which has already ensured both builder fields are
   * non-null before initialize reads them.
   */
  private DaggerStoreProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by the lines above it, so moving a line up would hand a
   * still-null field to the next create call.
   */
  private void initialize(final Builder builder) {
    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Copied from the builder when initialize runs; setting another AppComponent on the
          // builder afterwards does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // A null from the AppComponent throws NullPointerException with the message below
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.storeProductPresenterMembersInjector =
        StoreProductPresenter_MembersInjector.create(getReceptionApiProvider);
    // Unscoped: each inject gets a new presenter.
    this.storeProductPresenterProvider =
        StoreProductPresenter_Factory.create(storeProductPresenterMembersInjector);
    this.storeProductFragmentMembersInjector =
        StoreProductFragment_MembersInjector.create(storeProductPresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(StoreProductFragment fragment) {
    // Runs the fragment injector built in initialize, which is backed by the unscoped presenter
    // factory.
    storeProductFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * fragmentModule is checked first, so when neither is set the message names FragmentModule.
     * Calling build twice yields two components, each caching its own Fragment.
     */
    public StoreProductComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreProductComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull refuses null at once with NullPointerException, so build's error means this
      // setter was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
