/*
 * Assembles the graph behind MyProductListFragment. The Builder gathers a FragmentModule and an
 * AppComponent, build refuses to continue without either, and initialize links them into
 * providers. inject gives the fragment a newly built MyProductPresenter whose ReceptionApi,
 * ToastUtils and Gson are fetched from the AppComponent at injection time. getFragment returns the
 * module's Fragment, memoized for the component's life.
 */
package com.evdarex.smartcampus.di.component.market;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.market.MyProductPresenter;
import com.evdarex.smartcampus.mvp.presenter.market.MyProductPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.market.MyProductPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.market.MyProductListFragment;
import com.evdarex.smartcampus.ui.fragment.market.MyProductListFragment_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for MyProductListFragment; presenters get their fields from the AppComponent.
 */
public final class DaggerMyProductListComponent implements MyProductListComponent {
  /**
   * DoubleCheck makes the module's provide method run at most once per component, so every
   * getFragment after the first returns that same instance.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<MyProductPresenter> myProductPresenterMembersInjector;

  private Provider<MyProductPresenter> myProductPresenterProvider;

  private MembersInjector<MyProductListFragment> myProductListFragmentMembersInjector;

  private DaggerMyProductListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three AppComponent-backed providers feed the presenter's members injector,
   * which feeds the presenter factory, which feeds the fragment injector. Moving a step earlier
   * would pass a still-null field into create.
   */
  private void initialize(final Builder builder) {
    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
    // Not cached: every get() asks the AppComponent again.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message instead of letting null reach the presenter.
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getToastUtilsProvider =
        new Factory<ToastUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getToastUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes providers rather than instances, so each new presenter gets whatever the AppComponent
    // returns at that moment.
    this.myProductPresenterMembersInjector =
        MyProductPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);
    // Unscoped: each inject gets a new presenter.
    this.myProductPresenterProvider =
        MyProductPresenter_Factory.create(myProductPresenterMembersInjector);
    this.myProductListFragmentMembersInjector =
        MyProductListFragment_MembersInjector.create(myProductPresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(MyProductListFragment fragment) {
    // Runs the whole chain once: a presenter is created, its three fields are filled, and it is
    // handed to the fragment. A second inject supplies a different presenter.
    myProductListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters are required, in any order. A value left unset makes build throw
     * IllegalStateException naming the missing type.
     */
    public MyProductListComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyProductListComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument throws NullPointerException here, so build only has to catch a value that
      // was never set.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
