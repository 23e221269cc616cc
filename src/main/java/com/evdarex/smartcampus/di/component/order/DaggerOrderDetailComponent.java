/*
 * Assembles what an OrderDetailActivity needs. The Builder holds an ActivityModule and an
 * AppComponent, and build() throws unless both were set. initialize wires three uncached providers
 * that read ReceptionApi, ToastUtils and Gson from the AppComponent. These feed the
 * OrderDetailPresenter members injector, then the presenter provider, then the activity members
 * injector that inject() runs. getActivity() gives back the module's activity, cached after its
 * first creation.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.OrderDetailPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.OrderDetailPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.OrderDetailPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.order.OrderDetailActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderDetailActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Through DoubleCheck the activity is created once by ActivityModule, and every later
   * getActivity() call returns that instance.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private Provider<ToastUtils> getToastUtilsProvider;

  private Provider<Gson> getGsonProvider;

  private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // This factory and the next two behave alike. Every get() queries the AppComponent again, and
    // a null value is stopped by checkNotNull with a NullPointerException and the message below.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Copied from the builder when the factory is constructed. Later changes to the
          // builder's appComponent do not affect this component.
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

    // Must come after the three providers above, since it takes all three in the order API, toast,
    // Gson. Swapping the order or moving this step up would hand over wrong or null providers.
    this.orderDetailPresenterMembersInjector =
        OrderDetailPresenter_MembersInjector.create(
            getReceptionApiProvider, getToastUtilsProvider, getGsonProvider);

    // Depends on the members injector assigned just before it. Without a DoubleCheck wrapper, this
    // level does not cache the presenter.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(orderDetailPresenterMembersInjector);

    // Final step, since it consumes orderDetailPresenterProvider. Placing it earlier would capture
    // null.
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    // Sends the activity to its members injector, which obtains a presenter from
    // orderDetailPresenterProvider.
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      // Reaching this throw means activityModule() was never called, because that setter rejects
      // null itself. appComponent is checked the same way next.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
