/*
 * Assembles what an OrderListFragment needs, using HomePageOrderPresenter as the presenter type.
 * The Builder requires a FragmentModule and an AppComponent, and build() rejects a missing one.
 * initialize creates pass-through providers for ReceptionApi, ToastUtils and Gson from the
 * AppComponent. These feed the presenter members injector, then the presenter provider, then the
 * fragment members injector that inject() applies. getFragment() returns the module's fragment,
 * created once and reused.
 */
package com.evdarex.smartcampus.di.component.order;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageOrderPresenter;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageOrderPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageOrderPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * DoubleCheck means the fragment is obtained from FragmentModule only on the first getFragment()
   * call, and later calls return that same instance.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<HomePageOrderPresenter> homePageOrderPresenterMembersInjector;

  private Provider<HomePageOrderPresenter> homePageOrderPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));

    // This provider and the following two do not cache. Each get() calls the AppComponent again,
    // and a null result makes checkNotNull throw NullPointerException with the message below.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Fixed from the builder when this factory is made, so assigning a different
          // AppComponent to the builder afterwards does not alter this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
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

    // The HomePageOrderPresenter injector takes the three providers in the order API, toast, Gson.
    // It must follow their assignments, or it would receive null fields.
    this.homePageOrderPresenterMembersInjector =
        HomePageOrderPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    // Created after the members injector that it takes as input. It is not DoubleCheck-wrapped, so
    // no presenter caching happens at this level.
    this.homePageOrderPresenterProvider =
        HomePageOrderPresenter_Factory.create(homePageOrderPresenterMembersInjector);

    // Comes last because it needs homePageOrderPresenterProvider already assigned. An earlier
    // position would capture null.
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(homePageOrderPresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    // Delegates to the fragment members injector, which fetches a HomePageOrderPresenter from
    // homePageOrderPresenterProvider.
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderListComponent build() {
      // The setter refuses null, so this branch runs only when fragmentModule() was never called.
      // The appComponent check below works the same way.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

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
