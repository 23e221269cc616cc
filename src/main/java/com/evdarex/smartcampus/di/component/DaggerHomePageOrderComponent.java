/*
 * Gives HomePageOrderFragment a graph that holds only the Fragment from its FragmentModule. The
 * builder still insists on an AppComponent, so callers must pass one even though initialize reads
 * only fragmentModule.
 */
package com.evdarex.smartcampus.di.component;

import android.support.v4.app.Fragment;

import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.ui.fragment.HomePageOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for HomePageOrderFragment, which has no @Inject field: inject does nothing.
 */
public final class DaggerHomePageOrderComponent implements HomePageOrderComponent {
  /**
   * Cached, so getFragment returns the same Fragment for the life of the component.
   */
  private Provider<Fragment> provideFragmentProvider;

  private DaggerHomePageOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The only binding here; no ReceptionApi, ToastUtils or Gson provider is built.
    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(HomePageOrderFragment fragment) {
    MembersInjectors.<HomePageOrderFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule first, then appComponent; a missing one throws IllegalStateException
     * naming it.
     */
    public HomePageOrderComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePageOrderComponent(this);
    }

    /**
     * A null module is rejected at once with a NullPointerException.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
